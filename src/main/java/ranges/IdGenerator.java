package ranges;

/**
 * The shared helpers of util.IdGenerator under this package's name.
 */
public class IdGenerator extends util.IdGenerator {}
