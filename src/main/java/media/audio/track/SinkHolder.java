/*
 * Holds one final AudioExecutorHolder reference, set once by the constructor.
 */
package media.audio.track;

public final class SinkHolder {
  public final AudioExecutorHolder sink;

  public SinkHolder(AudioExecutorHolder sink) {
      this.sink = sink;
   }
}
