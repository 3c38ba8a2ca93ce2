// Stands in for Dagger's Factory.
package dagger.internal;

public interface Factory extends inject.InstanceProvider {
}
