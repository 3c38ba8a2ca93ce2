// Stands in for GMS measurement's script interpreter (evaluates one statement in a scope).
package script;

import app.util.CoreHelper;
import com.google.android.gms.internal.measurement.n_2;

public interface Evaluator {
    n_2 evaluate(CoreHelper scope, n_2 statement);
}
