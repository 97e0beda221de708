/*
 * Lists the files in the app's private .VideoRecorderFiles folder as a three-column thumbnail
 * grid, opens a tapped file in VideoPlayerActivity, and lets the user select and delete files.
 * State is shared through static fields: items_list holds every listed file and is the same list
 * the adapter displays, while selected_files holds copies of the selected paths, and the static
 * background tasks read and write both. GetFolderDataAsync fills items_list off the main thread
 * and only then attaches the adapter. A long press turns on selection mode (showAllCheckBox),
 * which reveals the close, delete and select-all controls. The delete dialog starts
 * NoRecyclerDeleteAsync, which removes files from disk and from the list before the grid is
 * refreshed.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AkiraModels.FilesGetterSetter;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.CustomUtils.GlideApp;
import com.fendaren.makingvideo.spleepmode.CustomUtils.SavedAd;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class RecordedVideoActivity extends AppCompatActivity {

    /**
     * Absolute path of the scanned folder, set by filesOnDevice on each load.
     */
    static String folder_path;
    Toolbar toolbar;
    /**
     * Raw listing from the last scan; null when listFiles could not read the folder.
     */
    static File[] files;
    RecyclerView recyclerGallery;
    /**
     * Paths the user has picked for deletion. Entries are fresh copies holding only the path, so
     * membership is checked by comparing paths, never by object identity.
     */
    static ArrayList<FilesGetterSetter> selected_files ;
    SelectedFolderAdapterGrid grid_adapter;
    ImageView delBut;
    Dialog deleteDialog;
    ImageView closeEdit;

    /**
     * Every file shown in the grid. The adapter keeps a reference to this exact list, so additions
     * and removals here are what the grid shows after notifyDataSetChanged.
     */
    static ArrayList<FilesGetterSetter> items_list;
    ImageView select_all_checkbox;

    /**
     * Select-all state: 0 means unchecked, so the next tap on select_all_checkbox selects
     * everything; a non-zero value means checked, and the next tap clears the selection.
     */
    int limit;
    /**
     * Filled by the injection call in onCreate; Lazy defers creating the preferences object until
     * its get() is first called.
     */
    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;


    /**
     * Kept so onDestroy can cancel the running tasks and dismiss their dialogs.
     */
    NoRecyclerDeleteAsync noRecyclerDeleteAsync;
    SelectAllDataAsync selectAllDataAsync;
    GetFolderDataAsync getFolderDataAsync;

    String delete_dialogue_text;
    /**
     * True while selection mode is on. onBindViewHolder reads it to show or hide every item's
     * check mark, and the item click handlers read it to choose between playing and toggling.
     */
    boolean showAllCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contentsaved_recording);

        // Must run before any injected field is read, since this call is what assigns
        // mySharedPreferenceLazy.
        App.get(this).getAkiraGlobalInterfaceCompo().injectSavedRecording(this);

        toolbar = findViewById(R.id.savedVideoToolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // back button
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both lists are created here, before the adapter is built below, because the adapter
        // keeps a reference to items_list; a list created afterwards would not be the one on
        // screen. Fresh lists also drop entries left in the static fields by an earlier instance
        // of this screen.
        items_list=new ArrayList<>();
        selected_files=new ArrayList<>();
        closeEdit=findViewById(R.id.closeEdit);
        delBut=findViewById(R.id.delBut);

        delBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteDialogue();
            }
        });

        closeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving selection mode: the selection is dropped, the toolbar controls are
                // hidden, and every item is rebound so its check mark disappears.
                if (recyclerGallery.getLayoutManager()!=null) {
                    selected_files.clear();

                    select_all_checkbox.setImageResource(R.drawable.uncheckimg);
                    select_all_checkbox.setVisibility(View.GONE);
                    delBut.setVisibility(View.GONE);
                    closeEdit.setVisibility(View.GONE);
                    showAllCheckBox = false;
                    grid_adapter.notifyDataSetChanged();
                }
            }
        });



        //select_all_checkbox : used to select all items
        select_all_checkbox = findViewById(R.id.select_all_check_box);

        recyclerGallery = findViewById(R.id.recyclerGallery);
        recyclerGallery.setHasFixedSize(true);
        // Three cells per row.
        recyclerGallery.setLayoutManager(new GridLayoutManager(this, 3));

        // Built now but attached to the RecyclerView only when GetFolderDataAsync finishes, so the
        // grid stays empty while files are being listed.
        grid_adapter = new SelectedFolderAdapterGrid(items_list, RecordedVideoActivity.this,3);


        //select all checkbox functioning Logic
        select_all_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Cleared first so that selecting all starts from an empty list; otherwise files
              // picked one by one would be added a second time by SelectAllDataAsync.
              selected_files.clear();

                // Example: with limit at 0, a tap sets it to 1, shows the checked image and
                // selects every item; the next tap brings it back to 0 and clears the selection.
                if (limit==0){//all checkbox will be checked
                    limit++;
                    select_all_checkbox.setImageResource(R.drawable.checkimg);
                    if (recyclerGallery.getLayoutManager()!= null) {
                        selectAllDataAsync = new SelectAllDataAsync(RecordedVideoActivity.this, grid_adapter, true,true);
                        selectAllDataAsync.execute();
                    }

                }else {//all checkbox will be unchecked
                    limit--;
                    select_all_checkbox.setImageResource(R.drawable.uncheckimg);
                    if (recyclerGallery.getLayoutManager()!= null) {
                        selectAllDataAsync = new SelectAllDataAsync(RecordedVideoActivity.this, grid_adapter, false,true);
                        selectAllDataAsync.execute();
                    }
                }
            }
        });



        // Loads the folder listing in the background; its onPostExecute attaches grid_adapter.
        getFolderDataAsync = new GetFolderDataAsync(this, grid_adapter);
        getFolderDataAsync.execute();

        final Handler adHandler = new Handler();
        // Runs on the main thread 800 ms after onCreate.
        adHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SavedAd.showAd();
            }
        }, 800);


    }


    /**
     * Runs on the background thread of GetFolderDataAsync. Appends one entry to items_list for
     * every item in the folder, without clearing the list first. When the folder is missing or
     * unreadable, listFiles returns null and nothing is added, which later leads to the "No video
     * found" toast.
     */
    private static void filesOnDevice(Context context) {
        folder_path = context.getFilesDir().toString()+"/.VideoRecorderFiles/";//App Files/ folder

        File dir = new File(folder_path);

        files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            FilesGetterSetter temp = new FilesGetterSetter();
            temp.setOrigFilePath(file.getAbsolutePath());

            items_list.add(temp);
        }
    }




    /**
     * Running tasks are cancelled so that their results are not delivered to a destroyed activity.
     * Their progress dialogs and the delete dialog are dismissed so no window outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (selectAllDataAsync!=null){
            selectAllDataAsync.cancel(true);
        }if (getFolderDataAsync!=null){
            getFolderDataAsync.cancel(true);
            // The dialog is created in the task's constructor, so it exists even if the task never
            // reached onPreExecute.
            getFolderDataAsync.dialog.dismiss();
        }

        if (noRecyclerDeleteAsync!=null){
            noRecyclerDeleteAsync.cancel(true);
            noRecyclerDeleteAsync.dialog.dismiss();
        }
        if (deleteDialog!=null&&deleteDialog.isShowing()){
            deleteDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds a new confirmation dialog on each press of the delete button and shows the current
     * selection count; for example, two selected files give the text "Delete 2 files". Confirming
     * starts the background delete and resets the select-all control to unchecked with limit 0,
     * while selection mode itself stays on.
     */
    private void DeleteDialogue() {
        deleteDialog = new Dialog(this);
        deleteDialog.setContentView(R.layout.contetndelete_dialogue);

        if (deleteDialog.getWindow() != null) {
            // Transparent window background, so only the layout's own shape is drawn.
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView text_second = deleteDialog.findViewById(R.id.d_text2);
        RelativeLayout cancle = deleteDialog.findViewById(R.id.cancle_btn);
        RelativeLayout delete = deleteDialog.findViewById(R.id.delete_btn);


        delete_dialogue_text ="Delete "+selected_files.size()+" files";
        text_second.setText(delete_dialogue_text);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        deleteDialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //no any recycler adapter delete
                noRecyclerDeleteAsync=new NoRecyclerDeleteAsync(RecordedVideoActivity.this,grid_adapter);
                noRecyclerDeleteAsync.execute();
                deleteDialog.dismiss();
                select_all_checkbox.setImageResource(R.drawable.uncheckimg);
                limit = 0;
            }
        });

        deleteDialog.show();
    }



    /**
     * Runs on the background thread of NoRecyclerDeleteAsync. A file is dropped from items_list
     * only when File.delete succeeds, so a file that cannot be deleted stays in the grid. Paths
     * are matched ignoring case, and selected entries whose file no longer exists are skipped.
     */
    private static void noRecyclerDeleteAll() {

        for (FilesGetterSetter selectedFile:selected_files){
            File del_file=new File(selectedFile.getOrigFilePath());
            if (del_file.exists()){
                if(del_file.delete()){

                    for (int i=0;i<items_list.size();i++){
                            if (selectedFile.getOrigFilePath().equalsIgnoreCase(items_list.get(i).getOrigFilePath())){
                                items_list.remove(i);
                            }
                        }
                    }
                }
            }
    }


    /**
     * Binds items_list to the grid, where each cell shows a thumbnail and a check mark. Selection
     * state lives in selected_files and is mirrored in each check mark's view tag, so the click
     * handlers can tell whether the cell is currently checked.
     */
    public class SelectedFolderAdapterGrid extends RecyclerView.Adapter<SelectedFolderAdapterGrid.MyViewHolder> {

        ArrayList<FilesGetterSetter> list;
        Context context;
        int isCheckBoxChecked;
        int dimenW;

        SelectedFolderAdapterGrid(ArrayList<FilesGetterSetter> list, Context context, int isCheckBoxChecked) {
            this.list = list;
            this.context = context;
            this.isCheckBoxChecked = isCheckBoxChecked;
            // Constructing the adapter discards any earlier selection.
            selected_files.clear();
            // Thumbnail size in pixels, used for both width and height.
            dimenW = (int) context.getResources().getDimension(R.dimen._110sdp);
        }

        @NonNull
        @Override
        public SelectedFolderAdapterGrid.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_video_grid_view, parent, false);
            return new SelectedFolderAdapterGrid.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedFolderAdapterGrid.MyViewHolder holder, final int position) {

            // Glide decodes the file at dimenW by dimenW and center-crops it, so the file is not
            // decoded at full size for a small cell.
            GlideApp.with(context)
                    .load(list.get(position).getOrigFilePath())
                    .override(dimenW, dimenW)
                    .centerCrop()
                    .into(holder.image);

            // Visibility follows the activity-wide selection mode, so a rebind after
            // notifyDataSetChanged shows or hides every check mark at once.
            if (showAllCheckBox) {
                if (!holder.checkBox.isShown()) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                }
            } else holder.checkBox.setVisibility(View.GONE);

            if (list.get(position).isCheckBoxShow()) {
                holder.checkBox.setImageResource(R.drawable.checkimg);
            } else holder.checkBox.setImageResource(R.drawable.uncheckimg);

            // This block runs last, so selected_files decides the image shown, not the per-item
            // flag above, and a rebind keeps each selection as it is. The tag set here is the state
            // that the click handlers read back.
            boolean isSelected = false;
            for (FilesGetterSetter selected : selected_files) {
                isSelected |= selected.getOrigFilePath().equals(list.get(position).getOrigFilePath());
            }
            if (isSelected) {
                holder.checkBox.setImageResource(R.drawable.checkimg);
                holder.checkBox.setTag(R.drawable.checkimg);
            } else {
                holder.checkBox.setImageResource(R.drawable.uncheckimg);
                holder.checkBox.setTag(R.drawable.uncheckimg);
            }

            // Toggles this cell. Unchecking removes the first entry with the same path and resets
            // select-all to unchecked (limit 0). Checking adds a copy of the path and, once the
            // count reaches the list size, marks select-all as checked. Example: with 3 files and
            // 2 selected, checking the third gives 3 == 3, so limit goes up by 1 and the
            // select-all image turns checked.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag, set during binding or by the last tap, matches what the cell shows,
                    // so it decides which way the toggle goes.
                    if (holder.checkBox.getTag().equals(R.drawable.checkimg)) {
                        holder.checkBox.setImageResource(R.drawable.uncheckimg);
                        holder.checkBox.setTag(R.drawable.uncheckimg);
                        list.get(position).setCheckBoxShow(false);
                        for (int i = 0; i < selected_files.size(); i++)
                            if (selected_files.get(i).getOrigFilePath().equals(list.get(position).getOrigFilePath())) {
                                selected_files.remove(i);
                                break;
                            }
                        limit = 0;
                        select_all_checkbox.setImageResource(R.drawable.uncheckimg);
                    } else {
                        holder.checkBox.setImageResource(R.drawable.checkimg);
                        holder.checkBox.setTag(R.drawable.checkimg);
                        list.get(position).setCheckBoxShow(true);

                        FilesGetterSetter obj = new FilesGetterSetter();
                        obj.setOrigFilePath(list.get(position).getOrigFilePath());
                        selected_files.add(obj);
                        if (selected_files.size() == list.size()) {
                            limit = limit + 1;
                            select_all_checkbox.setImageResource(R.drawable.checkimg);
                        }
                    }
                }
            });

            // Outside selection mode a tap plays the file; inside it, the tap toggles the
            // selection exactly as the check mark does.
            holder.select_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!showAllCheckBox) {
                        Intent intent=new Intent(RecordedVideoActivity.this, VideoPlayerActivity.class);
                        // The file's absolute path is passed under the key "videoPath".
                        intent.putExtra("videoPath",list.get(position).getOrigFilePath());
                        startActivity(intent);
                    }else {
                        if (holder.checkBox.getTag().equals(R.drawable.checkimg)) {
                            holder.checkBox.setImageResource(R.drawable.uncheckimg);
                            holder.checkBox.setTag(R.drawable.uncheckimg);
                            list.get(position).setCheckBoxShow(false);
                            for (int i = 0; i < selected_files.size(); i++)
                                if (selected_files.get(i).getOrigFilePath().equals(list.get(position).getOrigFilePath())) {
                                    selected_files.remove(i);
                                    break;
                                }
                            limit = 0;
                            select_all_checkbox.setImageResource(R.drawable.uncheckimg);
                        } else {
                            holder.checkBox.setImageResource(R.drawable.checkimg);
                            holder.checkBox.setTag(R.drawable.checkimg);
                            list.get(position).setCheckBoxShow(true);

                            FilesGetterSetter obj = new FilesGetterSetter();
                            obj.setOrigFilePath(list.get(position).getOrigFilePath());
                            selected_files.add(obj);
                            if (selected_files.size() == list.size()) {
                                limit = limit + 1;
                                select_all_checkbox.setImageResource(R.drawable.checkimg);
                            }
                        }
                    }
                }
            });

            // Behaves the same as a tap on the cell, so the play button does not get around
            // selection mode.
            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!showAllCheckBox) {
                        Intent intent=new Intent(RecordedVideoActivity.this, VideoPlayerActivity.class);
                        intent.putExtra("videoPath",list.get(position).getOrigFilePath());
                        startActivity(intent);
                    }else {
                        if (holder.checkBox.getTag().equals(R.drawable.checkimg)) {
                            holder.checkBox.setImageResource(R.drawable.uncheckimg);
                            holder.checkBox.setTag(R.drawable.uncheckimg);
                            list.get(position).setCheckBoxShow(false);
                            for (int i = 0; i < selected_files.size(); i++)
                                if (selected_files.get(i).getOrigFilePath().equals(list.get(position).getOrigFilePath())) {
                                    selected_files.remove(i);
                                    break;
                                }
                            limit = 0;
                            select_all_checkbox.setImageResource(R.drawable.uncheckimg);
                        } else {
                            holder.checkBox.setImageResource(R.drawable.checkimg);
                            holder.checkBox.setTag(R.drawable.checkimg);
                            list.get(position).setCheckBoxShow(true);

                            FilesGetterSetter obj = new FilesGetterSetter();
                            obj.setOrigFilePath(list.get(position).getOrigFilePath());
                            selected_files.add(obj);
                            if (selected_files.size() == list.size()) {
                                limit = limit + 1;
                                select_all_checkbox.setImageResource(R.drawable.checkimg);
                            }
                        }
                    }
                }
            });

            // Enters selection mode when this cell's check mark is hidden; notifyDataSetChanged
            // rebinds every cell so that all check marks appear, not only this one. Returning true
            // consumes the long press, so no click follows it.
            holder.playButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!holder.checkBox.isShown()) {
                        holder.checkBox.setVisibility(View.VISIBLE);
                        closeEdit.setVisibility(View.VISIBLE);
                        delBut.setVisibility(View.VISIBLE);
                        select_all_checkbox.setVisibility(View.VISIBLE);
                        showAllCheckBox = true;
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
            // A long press anywhere on the cell behaves like one on the play button.
            holder.select_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!holder.checkBox.isShown()) {
                        holder.checkBox.setVisibility(View.VISIBLE);
                        closeEdit.setVisibility(View.VISIBLE);
                        delBut.setVisibility(View.VISIBLE);
                        select_all_checkbox.setVisibility(View.VISIBLE);
                        showAllCheckBox = true;
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the cell's views once, so binding does not search the layout again.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            ImageView checkBox;
            RelativeLayout select_item;
            ImageView playButton;

            MyViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.pics_image);
                checkBox = itemView.findViewById(R.id.selected_mark);
                select_item = itemView.findViewById(R.id.select_item);
                playButton=itemView.findViewById(R.id.playButton);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the confirmation dialog before the activity finishes.
        if (deleteDialog!=null&&deleteDialog.isShowing()){
            deleteDialog.dismiss();
        }
        super.onBackPressed();
    }



    //deletes the selected files in the background, then refreshes the grid
    private static class NoRecyclerDeleteAsync extends AsyncTask<Void, Void, Void> {
        /**
         * Weak reference, so a task that is still running does not keep a finished activity in
         * memory.
         */
        private WeakReference<RecordedVideoActivity> activityReference;
        ProgressDialog dialog;
        SelectedFolderAdapterGrid folderAdapterGrid;

       NoRecyclerDeleteAsync(RecordedVideoActivity context, SelectedFolderAdapterGrid folderAdapterGrid) {
            activityReference = new WeakReference<>(context);
            // The progress dialog uses the activity as its context, which is why onDestroy
            // dismisses it.
            dialog = new ProgressDialog(activityReference.get());
            this.folderAdapterGrid = folderAdapterGrid;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Deleting Files. Please wait...");
            dialog.setCancelable(false);
            // Not cancelable, so the user cannot act on the grid while files are being removed.
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            noRecyclerDeleteAll();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Back on the main thread, the selection is cleared after deletion. Unless the
            // activity is finishing, the grid is then rebound to show the shortened items_list.
            dialog.dismiss();
            selected_files.clear();
            if (!activityReference.get().isFinishing()){
            if (((RecyclerView)  activityReference.get().findViewById(R.id.recyclerGallery)).getLayoutManager()!=null) {
                folderAdapterGrid.notifyDataSetChanged();
            }
         }
        }
    }

    /**
     * Changes the whole selection in the background and rebinds the grid afterwards. Both callers
     * pass isGrid as true. An isAllCheckBox of true copies every path in items_list into
     * selected_files, and false empties it.
     */
    private static class SelectAllDataAsync extends AsyncTask<Void, Void, Void> {
        private WeakReference<RecordedVideoActivity> activityReference;
        boolean isAllCheckBox;
        boolean isGrid;
        SelectedFolderAdapterGrid selectedFolderAdapterGrid;


        SelectAllDataAsync(RecordedVideoActivity context, SelectedFolderAdapterGrid selectedFolderAdapterGrid, boolean isChecked, boolean isGrid) {
            activityReference = new WeakReference<>(context);
            this.selectedFolderAdapterGrid=selectedFolderAdapterGrid;
            this.isAllCheckBox = isChecked;
            this.isGrid = isGrid;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {


            if (isGrid) {
                if (isAllCheckBox) {
                    for (FilesGetterSetter all_items : items_list) {
                        FilesGetterSetter temp = new FilesGetterSetter();
                        temp.setOrigFilePath(all_items.getOrigFilePath());
                        selected_files.add(temp);
                    }
                } else {
                  selected_files.clear();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This rebind is what makes the check marks match the new selection, because
            // onBindViewHolder draws them from selected_files.
            if (!activityReference.get().isFinishing()) {
                if (isGrid) {
                    selectedFolderAdapterGrid.notifyDataSetChanged();
                }
            }
        }

    }


    /**
     * Lists the folder in the background behind a progress dialog, then attaches the adapter and
     * reports an empty folder.
     */
    private static class GetFolderDataAsync extends AsyncTask<Void, Void, Void> {

        ProgressDialog dialog;
        private WeakReference<RecordedVideoActivity> activityReference;
        private SelectedFolderAdapterGrid grid_adapter;

        GetFolderDataAsync(RecordedVideoActivity context, SelectedFolderAdapterGrid grid_adapter) {
            activityReference = new WeakReference<>(context);
            this.grid_adapter = grid_adapter;
            dialog = new ProgressDialog(activityReference.get());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Getting Files. Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }


        @Override
        protected Void doInBackground(Void... voids) {
            filesOnDevice(activityReference.get());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Because the adapter is attached only here, the grid binds for the first time after
            // items_list is filled. If the activity is finishing, dismissing the dialog is left to
            // onDestroy.
            if (!activityReference.get().isFinishing()) {
                ((RecyclerView) activityReference.get().findViewById(R.id.recyclerGallery)).setAdapter(grid_adapter);
                // An empty folder and a missing one both leave the list empty.
                if (items_list.size()==0){
                    Toast.makeText(activityReference.get().getApplicationContext(), "No video found", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        }
    }

}
