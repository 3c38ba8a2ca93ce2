package app.ids;

/**
 * The shared helpers of util.CommonUtils under this package's name.
 */
public class CommonUtils extends util.CommonUtils {}
