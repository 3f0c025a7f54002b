package l0;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * Stand-in for androidx's MenuProvider under the names the code uses: g onCreateMenu,
 * c onMenuItemSelected, d onPrepareMenu, h onMenuClosed.
 */
public interface t_2 extends MenuProvider {
    void g(Menu menu, MenuInflater menuInflater);

    boolean c(MenuItem menuItem);

    void d(Menu menu);

    void h(Menu menu);

    @Override
    default void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        g(menu, menuInflater);
    }

    @Override
    default boolean onMenuItemSelected(MenuItem menuItem) {
        return c(menuItem);
    }

    @Override
    default void onPrepareMenu(Menu menu) {
        d(menu);
    }

    @Override
    default void onMenuClosed(Menu menu) {
        h(menu);
    }
}
