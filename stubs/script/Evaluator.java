// Stands in for GMS measurement's script interpreter (evaluates one statement in a scope).
package script;

import app.util.CoreHelper;
import com.google.android.gms.internal.measurement.ScriptValue;

public interface Evaluator {
    ScriptValue evaluate(CoreHelper scope, ScriptValue statement);
}
