/*
 * Robolectric tests for the saved-videos grid that write small files into the folder the grid
 * reads, open the screen, and drive it with taps and long taps on grid items. A long tap turns on
 * select mode, after which taps toggle items, Select all selects the items, and Delete opens a
 * dialog whose text counts the selection before its button removes the files. The helpers lay the
 * grid out so its rows exist, read which mark image an item shows, and create the test files.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import static com.fendaren.makingvideo.spleepmode.TestSupport.assertStarted;
import static com.fendaren.makingvideo.spleepmode.TestSupport.idle;
import static com.fendaren.makingvideo.spleepmode.TestSupport.setUpDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendaren.makingvideo.spleepmode.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The saved videos grid: listing, playing, selecting and deleting the recordings.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {

    /**
     * The hidden recordings folder inside the app's files directory; set in setUp and used by
     * record() and the empty-folder check.
     */
    private File folder;

    @Before
    public void setUp() {
        setUpDevice();
        folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".VideoRecorderFiles");
    }

    @Test
    public void noVideoFound() {
        Robolectric.setupActivity(RecordedVideoActivity.class);
        // The toast is checked after idling, once pending main-thread work has run.
        idle();
        assertEquals("No video found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listPlayAndDeleteTheSelected() throws Exception {
        File[] videos = {record("1700000000001.mp4"), record("1700000000002.mp4"), record("1700000000003.mp4")};
        RecordedVideoActivity saved = Robolectric.setupActivity(RecordedVideoActivity.class);
        RecyclerView grid = saved.findViewById(R.id.recyclerGallery);
        idle();
        // Three columns, and one item per file written.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertFalse(ShadowToast.showedToast("No video found"));

        // Outside select mode a tap plays the item; its path is kept to check later that this same
        // file was deleted.
        View first = item(grid, 0);
        first.performClick();
        String played = assertStarted(saved, VideoPlayerActivity.class).getStringExtra("videoPath");

        // The long tap turns on select mode and shows the mark on items not pressed, such as item
        // 1; it does not select item 0 itself, since the taps below must leave items 0 and 2 as
        // the two selected.
        first.performLongClick();
        idle();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.select_all_check_box).getVisibility());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.delBut).getVisibility());
        assertEquals(View.VISIBLE, item(grid, 1).findViewById(R.id.selected_mark).getVisibility());
        item(grid, 0).performClick();
        item(grid, 2).performClick();
        // Rebinding the items makes item 0 show its checked image from the selection state.
        grid.getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.checkimg, checkImage(item(grid, 0)));
        // Two taps on item 1 select and then deselect it, leaving two files selected.
        item(grid, 1).performClick();
        item(grid, 1).performClick();

        saved.findViewById(R.id.delBut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete 2 files", ((TextView) dialog.findViewById(R.id.d_text2)).getText().toString());
        dialog.findViewById(R.id.delete_btn).performClick();
        idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        // Exactly one of the three files must survive, and the one that was played must be among
        // those removed.
        int kept = 0;
        for (File video : videos) {
            kept += video.exists() ? 1 : 0;
        }
        assertEquals(1, kept);
        assertFalse(new File(played).exists());

        // After a delete the selection is empty, so the dialog counts zero files.
        saved.findViewById(R.id.delBut).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete 0 files", ((TextView) dialog.findViewById(R.id.d_text2)).getText().toString());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheFolder() throws Exception {
        record("1700000000001.mp4");
        record("1700000000002.mp4");
        RecordedVideoActivity saved = Robolectric.setupActivity(RecordedVideoActivity.class);
        RecyclerView grid = saved.findViewById(R.id.recyclerGallery);
        idle();
        item(grid, 1).performLongClick();
        idle();
        saved.findViewById(R.id.select_all_check_box).performClick();
        idle();
        saved.findViewById(R.id.delBut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete 2 files", ((TextView) dialog.findViewById(R.id.d_text2)).getText().toString());
        dialog.findViewById(R.id.delete_btn).performClick();
        idle();
        // Every file is gone from both the list and the folder; closing edit mode then hides the
        // select-all box and the delete button.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(0, folder.list().length);
        saved.findViewById(R.id.closeEdit).performClick();
        assertEquals(View.GONE, saved.findViewById(R.id.delBut).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.select_all_check_box).getVisibility());
    }

    @Test
    public void deleteAfterSelectAllLeavesTheRestSelectable() throws Exception {
        record("1700000000001.mp4");
        File undeletable = new File(folder, "1700000000002.mp4");
        // A non-empty directory under a video name is listed like a recording, and the test
        // expects the delete to leave it in place, so one entry remains afterwards.
        new File(undeletable, "part").mkdirs();
        RecordedVideoActivity saved = Robolectric.setupActivity(RecordedVideoActivity.class);
        RecyclerView grid = saved.findViewById(R.id.recyclerGallery);
        idle();
        item(grid, 0).performLongClick();
        idle();
        saved.findViewById(R.id.select_all_check_box).performClick();
        idle();
        saved.findViewById(R.id.delBut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn).performClick();
        idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        // The surviving item is shown unchecked, and Select all then selects it alone, giving a
        // count of one.
        assertEquals(R.drawable.uncheckimg, checkImage(item(grid, 0)));
        saved.findViewById(R.id.select_all_check_box).performClick();
        idle();
        saved.findViewById(R.id.delBut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete 1 files", ((TextView) dialog.findViewById(R.id.d_text2)).getText().toString());
    }

    private int checkImage(View item) {
        return shadowOf(((ImageView) item.findViewById(R.id.selected_mark)).getDrawable()).getCreatedFromResId();
    }

    private View item(RecyclerView grid, int position) {
        // Measuring and laying out at a fixed size makes the RecyclerView bind its visible rows;
        // without a layout pass findViewHolderForAdapterPosition finds no holder, and doing it
        // before each lookup picks up the latest data.
        grid.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 960, 1280);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private File record(String name) throws Exception {
        folder.mkdirs();
        File video = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A few bytes so the file is not empty.
            out.write(new byte[]{0, 0, 0, 24});
        }
        assertTrue(video.exists());
        return video;
    }
}
