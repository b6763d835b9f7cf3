// Stand-in for appcompat-v7's activity base class, which can't be had here (appcompat isn't served).
package android.support.v7.app;

public class u extends android.support.v4.app.FragmentActivity {
}
