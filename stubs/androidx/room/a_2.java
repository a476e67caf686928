// Stand-in for Room's invalidation-tracker state that Room keeps package-private: the initialized
// flag and the observed tables' trigger states, which an auto-close resets.
package androidx.room;

public class a_2 {
  public boolean f;
  public final b_2 h = new b_2(0);

  public static class b_2 {
    public final boolean[] b;
    public boolean d;

    public b_2(int tableCount) {
      b = new boolean[tableCount];
    }
  }
}
