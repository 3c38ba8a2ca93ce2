// Stands in for Material KeylineState.Keyline (one keyline of a carousel).
package carousel;

public final class CarouselKeyline {
}
