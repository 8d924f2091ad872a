/*
 * RecyclerView adapter that shows FileItem objects as grid thumbnails with checkboxes and acts on
 * the ones marked selected. Each constructor sets only one owner field, either the
 * WhatsappFolderFileListActivity or the ReceivedSentFilesFragment, and deletion and the confirm
 * dialog branch on which one is non-null. The files list is the caller's own list, so both sides
 * see selection flags and removals. Each bound item view carries its FileItem as its tag, which is
 * how click listeners find the file.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;
import com.app.statusdownloaderandwhatsappcleaner.CustomCheckBox.SmoothCheckBox;
import com.app.statusdownloaderandwhatsappcleaner.WhatsappFolderFileListActivity;
import com.app.statusdownloaderandwhatsappcleaner.fragment.ReceivedSentFilesFragment;
import com.app.statusdownloaderandwhatsappcleaner.model.FileItem;
import com.backsinfotech.statusdownloderpluscleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    private OnItemClickListener listener;
    private Context context;
    /**
     * This is the caller's list object; the adapter flips selection flags and removes entries
     * directly in it.
     */
    ArrayList<FileItem> files;
    WhatsappFolderFileListActivity activity;
    ReceivedSentFilesFragment fragment;

    public FileListAdapter(Context context, ArrayList<FileItem> files, WhatsappFolderFileListActivity activity) {
        this.files = files;
        this.context = context;
        this.activity = activity;
    }

    public FileListAdapter(Context context, ArrayList<FileItem> files, ReceivedSentFilesFragment fragment) {
        this.files = files;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    /**
     * Only the first selected file in list order is shared, and the loop then stops. Nothing
     * happens without read permission or when nothing is selected.
     */
    public void shareSelected(Activity hostActivity, boolean whatsappOnly) {
        if (AppUtils.checkReadStoragePermission(hostActivity)) {
            for (FileItem next : this.files) {
                if (next.isSelected()) {
                    AppUtils.shareFile(whatsappOnly, next.getFile().getAbsolutePath(), hostActivity);
                    break;
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }


    /**
     * Application files get a fixed icon plus their extension label and audio files a fixed icon;
     * everything else is loaded by Glide from the file itself. If any step throws, the holder
     * keeps whatever it had been set to up to that point.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        FileItem fileItem = this.files.get(i);
        try {
            viewHolder.itemView.setTag(fileItem);
            if (AppUtils.isApplicationFile(fileItem.getFile().getAbsolutePath())) {
                Glide.with(context).load(Integer.valueOf(R.mipmap.ic_applicationfile)).into(viewHolder.thumbnail);
                viewHolder.typeText.setText("." + AppUtils.getFileExtension(fileItem.getFile()));
            } else {
                if (AppUtils.isAudioFile(fileItem.getFile().getAbsolutePath())) {
                    Glide.with(context).load(Integer.valueOf(R.mipmap.ic_audio)).into(viewHolder.thumbnail);
                } else {
                    com.bumptech.glide.RequestBuilder requestBuilder = Glide.with(context).load(fileItem.getFile().getAbsoluteFile());
                    requestBuilder.error(R.mipmap.ic_invalidformat);
                    requestBuilder.into(viewHolder.thumbnail);
                }
                // The label is cleared so that a holder earlier bound to an application file does
                // not show a stale extension.
                viewHolder.typeText.setText("");
            }
            // The video marker is set in both branches for the same reuse reason.
            if (AppUtils.isVideoFile(fileItem.getFile().getAbsolutePath())) {
                viewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.videoIcon.setVisibility(View.GONE);
            }
            if (fileItem.isSelected()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            // Each bind replaces the listener, so it refers to the FileItem now shown in this
            // holder.
            viewHolder.checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(this, fileItem));
        } catch (Exception unused) {
        }
    }

    /**
     * Sets the flag on every item, then redraws every row so the checkboxes match.
     */
    public void selectAll(boolean selected) {
        for (FileItem next : this.files) {
            next.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_whatsappfolderfilelist, viewGroup, false));
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Returns true at the first selected item; an empty list returns false.
     */
    public boolean hasSelection() {
        for (FileItem next : this.files) {
            if (next.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops counting once the count passes one and returns true only for exactly one selection.
     * Example: flags [no, yes, yes] return false at the second yes; [no, yes, no] end with a count
     * of 1 and return true; no selection returns false.
     */
    public boolean isSingleSelection() {
        int i = 0;
        for (FileItem next : this.files) {
            if (next.isSelected()) {
                i++;
                if (i > 1) {
                    return false;
                }
            }
        }
        return i == 1;
    }

    /**
     * Each selected file gets a delete call and then leaves the list, whether or not delete()
     * succeeded. The owner then reloads and hides its action buttons; for the fragment the reload
     * re-reads the folder, so files still on disk reappear.
     */
    public void deleteSelected() {
        ArrayList<FileItem> deleted = new ArrayList<>();
        for (int i = 0; i < this.files.size(); i++) {
            try {
                if (this.files.get(i).isSelected()) {
                    this.files.get(i).getFile().delete();
                    deleted.add(this.files.get(i));
                }
            } catch (Exception unused) {
            }
        }
        // Removal happens after the index loop, because removing inside it would shift later items
        // and skip some of them.
        this.files.removeAll(deleted);
        // The fragment owner is checked first, and the activity is used only when no fragment is
        // set.
        if (this.fragment != null) {
            this.fragment.reloadFiles();
            this.fragment.updateFabVisibility(false);
        } else if (this.activity != null) {
            this.activity.reload();
            this.activity.updateButtons(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the selected items in list order; an empty list gives an empty
     * result.
     */
    public ArrayList<FileItem> getSelectedFiles() {
        ArrayList<FileItem> arrayList = new ArrayList<>();
        for (int i = 0; i < this.files.size(); i++) {
            try {
                if (this.files.get(i).isSelected()) {
                    arrayList.add(this.files.get(i));
                }
            } catch (Exception unused) {
            }
        }
        return arrayList;
    }

    public int countSelected() {
        int i = 0;
        for (int i2 = 0; i2 < this.files.size(); i2++) {
            try {
                if (this.files.get(i2).isSelected()) {
                    i++;
                }
            } catch (Exception unused) {
            }
        }
        return i;
    }

    /**
     * Example: three selected items give "3/30". The denominator is fixed text and is not compared
     * with the count.
     */
    public String selectedCountLabel() {
        int i = 0;
        for (int i2 = 0; i2 < this.files.size(); i2++) {
            try {
                if (this.files.get(i2).isSelected()) {
                    i++;
                }
            } catch (Exception unused) {
            }
        }
        return i + "/30";
    }

    /**
     * The stored context is used when the adapter was built for the fragment, otherwise the
     * activity itself. Yes and No go to ConfirmDeleteListener and CancelDialogListener, each of
     * which is given this adapter.
     */
    public void showDeleteConfirm() {
        AlertDialog.Builder builder;
        if (this.fragment != null) {
            builder = new AlertDialog.Builder(this.context);
        } else {
            builder = new AlertDialog.Builder(this.activity);
        }
        AlertDialog dialog = builder.create();
        dialog.setTitle("Delete files");
        dialog.setMessage("Are you sure want to delete Selected all files?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new ConfirmDeleteListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new CancelDialogListener(this));
        dialog.show();
    }

    /**
     * Holds the views of one grid item; a tap anywhere on the item goes to the adapter's listener
     * together with the holder's adapter position.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SmoothCheckBox checkBox;
        TextView typeText;
        ImageView thumbnail;
        ImageView videoIcon;
        FloatingActionButton optionButton;
        FloatingActionButton whatsappShareButton;
        FloatingActionButton shareButton;
        FloatingActionButton deleteButton;
        LinearLayout optionLayout;

        public ViewHolder( View view) {
            super(view);
            this.checkBox = (SmoothCheckBox) view.findViewById(R.id.chkbox);
            this.typeText = (TextView) view.findViewById(R.id.txt_doctype);
            this.thumbnail = (ImageView) view.findViewById(R.id.img_Thumb);
            this.videoIcon = (ImageView) view.findViewById(R.id.imgIsVideo);
            this.optionButton = (FloatingActionButton) view.findViewById(R.id.img_option);
            this.whatsappShareButton = (FloatingActionButton) view.findViewById(R.id.img_whatsappshare);
            this.shareButton = (FloatingActionButton) view.findViewById(R.id.img_share);
            this.deleteButton = (FloatingActionButton) view.findViewById(R.id.img_del);
            this.optionLayout = (LinearLayout) view.findViewById(R.id.lyt_option);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (FileListAdapter.this.listener != null) {
                // getAdapterPosition can return NO_POSITION while a layout is pending; the
                // fragment's listener ignores the position and relies on the view tag.
                FileListAdapter.this.listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }
}
