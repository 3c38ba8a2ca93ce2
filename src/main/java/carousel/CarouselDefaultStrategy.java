package carousel;

import creator.NavigationHooks;

/**
 * Always passes 0 to the superclass constructor.
 */
public final class CarouselDefaultStrategy extends NavigationHooks {
    /** Creates a new instance of CarouselDefaultStrategy. */
    public CarouselDefaultStrategy() {
        super(0);
    }
}
