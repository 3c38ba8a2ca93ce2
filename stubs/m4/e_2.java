// Stand-in for Glide's request.target.Target.
package m4;

public interface e_2 {
}
