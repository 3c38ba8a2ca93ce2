// Stand-in for an AdMob internal service holder, only passed through a binding.
package s8;

public final class ServiceHub {
}
