package carousel;

import creator.EventCreatorView;

/**
 * Always passes 0 to the superclass constructor.
 */
public final class CarouselDefaultStrategy extends EventCreatorView {
    /** Creates a new instance of CarouselDefaultStrategy. */
    public CarouselDefaultStrategy() {
        super(0);
    }
}
