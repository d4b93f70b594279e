package huic.com.xcc.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.entity.SchoolBean;
import huic.com.xcc.ui.home.Home;


/** Test helper of the search and school-list screens: list rows and picks in drop-down lists. */
final class Rows {

    private Rows() {
    }

    /** The data of the BaseQuickAdapter on the RecyclerView with this id. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Scrolls the school list (rcy_list) to the school with this name, once listed, and taps it. */
    static void tapSchool(View root, String name) throws Exception {
        Screens.until(name + " listed", () -> position(root, name) >= 0);
        ((RecyclerView) root.findViewById(R.id.rcy_list)).scrollToPosition(position(root, name));
        Home.tap(root, name);
    }

    private static int position(View root, String name) {
        List<SchoolBean> rows = rows(root, R.id.rcy_list);
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the shown row with this text in a drop-down list (ListView), as a user would. */
    static void pick(View root, String text) throws Exception {
        TextView[] found = new TextView[1];
        Screens.until(text + " listed", () -> (found[0] = shown(root, text)) != null);
        TextView row = found[0];
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static TextView shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && view.getParent() instanceof AdapterView
                && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
