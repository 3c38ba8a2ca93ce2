// Stands in for Dagger's Factory.
package di;

public interface InstanceFactory extends inject.InstanceProvider {
}
