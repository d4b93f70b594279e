/*
 * Puts a HomeMenuAdapter holding two menus into a RecyclerView on a bare activity, waits for each
 * row to be bound, checks its name and its angle marker, and finally taps the second row to see
 * that the click listener receives that row's menu. Rows are read through
 * findViewHolderForAdapterPosition, which gives null until a row is laid out, so every read
 * follows a Screens.until wait.
 */
package huic.com.xcc.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.entity.HomeMenu;

import static org.junit.Assert.assertEquals;

/** The home menu list shows one row per menu, marks only "水滴签到", and reports the tapped row. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuAdapterTest {

    @Test
    public void showsMenusAndReportsTheTappedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeMenu sign = new HomeMenu();
        sign.setMenuname("水滴签到");
        HomeMenu school = new HomeMenu();
        school.setMenuname("找学校");
        // Arrays.asList alone is fixed-size; the copy gives the adapter a list that can grow or
        // shrink.
        HomeMenuAdapter adapter = new HomeMenuAdapter(new ArrayList<>(Arrays.asList(sign, school)));
        final List<String> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The name is read from the adapter's data at the reported position, so a wrong
                // position would record the other menu.
                tapped.add(((HomeMenu) a.getData().get(position)).getMenuname());
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        Screens.until("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("水滴签到", ((TextView) first.findViewById(R.id.tv_menu_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_angle).getVisibility());

        // A row fills the screen: scroll to the second.
        list.scrollToPosition(1);
        Screens.until("the second row", () -> list.findViewHolderForAdapterPosition(1) != null);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("找学校", ((TextView) second.findViewById(R.id.tv_menu_name)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.img_angle).getVisibility());

        // Tapping the second row should call the listener once with position 1, leaving only its
        // name in the list.
        Screens.tap(second);
        assertEquals(Arrays.asList("找学校"), tapped);
    }
}
