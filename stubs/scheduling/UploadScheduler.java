// Stand-in for Google datatransport's WorkScheduler.
package scheduling;

public interface UploadScheduler {
}
