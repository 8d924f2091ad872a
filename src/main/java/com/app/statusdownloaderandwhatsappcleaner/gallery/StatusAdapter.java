/*
 * Feeds a RecyclerView of status files; each row shows a Glide thumbnail and a marker for video
 * files. With showActions on, each row has an option button that opens a panel of two share
 * buttons and a delete button. selectedPosition records the single row whose panel is open, and
 * the listener classes change it and then redraw the whole list. With showActions off, a row
 * instead shows the file's modification time as formatted by TimeAgoFormatter. Taps on the row
 * itself go to an OnItemClickListener set by the host.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;
import com.app.statusdownloaderandwhatsappcleaner.util.TimeAgoFormatter;
import com.backsinfotech.statusdownloderpluscleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
    /**
     * Replaced by the constructor's list; listeners change that list in place, and DeleteListener
     * removes entries from it.
     */
    ArrayList<File> files = new ArrayList();
    Context context;
    /**
     * Chooses, for every row, between the action buttons and the time label.
     */
    boolean showActions;

    public StatusAdapter(Context ctx, ArrayList<File> myfiles, boolean showActions) {
        super();
        files = myfiles;
        context = ctx;
        this.showActions = showActions;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    private OnItemClickListener itemClickListener;
    /**
     * Index of the row whose option panel is open, or -1 when none is open. Because one value is
     * kept, at most one panel is open at a time.
     */
    public int selectedPosition = -1;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Collapsed state of a row: the panel is hidden and the option button is shown.
     * showOptionPanel is the reverse.
     */
    @SuppressLint("RestrictedApi")
    public void showOptionButton(StatusViewHolder holder) {
        holder.optionLayout.setVisibility(View.GONE);
        holder.optionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false);
        StatusViewHolder viewHolder = new StatusViewHolder(view);
        return viewHolder;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBindViewHolder(StatusViewHolder holder, final int position) {
        final File file = files.get(position);
        try {
            // Every file, video or not, goes through the same Glide load, and the error image is
            // shown if that load fails.
            RequestBuilder requestCreator = Glide.with(context).load(file.getAbsoluteFile());
            requestCreator.error(R.mipmap.ic_error);
            requestCreator.into(holder.imgThumb);

            if (AppUtils.isVideoFile(file.getAbsolutePath())) {
                holder.imgIsVideo.setVisibility(View.VISIBLE);
            } else {
                holder.imgIsVideo.setVisibility(View.GONE);
            }


            if (showActions) {
                holder.optionButton.setVisibility(View.VISIBLE);
                // Rebinding after notifyDataSetChanged is what opens the chosen panel and closes
                // the rest; for example, with selectedPosition 2, row 2 shows its panel and rows
                // 0, 1 and 3 show their buttons.
                if (selectedPosition == position) {
                    showOptionPanel(holder);
                } else {
                    showOptionButton(holder);
                }
                // New listeners are made on every bind, so each one carries the position and file
                // of the row just bound.
                holder.optionButton.setOnClickListener(new PositionClickListener(this, position ));
                holder.whatsappshareButton.setOnClickListener(new WhatsappShareListener(this, file ));
                holder.shareButton.setOnClickListener(new ShareListener(this, file ));
                holder.delButton.setOnClickListener(new DeleteListener(this, file , position ));
                holder.txtTimeAgo.setVisibility(View.GONE);
            } else {
                // Without actions, the option controls are hidden and the file's lastModified time
                // is shown as text instead.
                holder.optionButton.setVisibility(View.GONE);
                holder.txtTimeAgo.setVisibility(View.VISIBLE);

                TimeAgoFormatter timeAgoFormatter = new TimeAgoFormatter();
                timeAgoFormatter.setContext(context);

                String timeText = timeAgoFormatter.format(file.lastModified());
                holder.txtTimeAgo.setText(timeText);

            }

            // itemView is the holder's item view
            holder.itemView.setTag(file);
        } catch (Exception ex) {
        }

    }

    @SuppressLint("RestrictedApi")
    public void showOptionPanel(final StatusViewHolder holder) {
        holder.optionLayout.setVisibility(View.VISIBLE);
        holder.optionButton.setVisibility(View.GONE);
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * position that created it.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds one row's views, looked up once, and sends taps on the whole row to the adapter's
     * itemClickListener.
     */
    class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtTimeAgo;
        ImageView imgThumb, imgIsVideo;
        FloatingActionButton optionButton;
        FloatingActionButton whatsappshareButton;
        FloatingActionButton shareButton;
        FloatingActionButton delButton;
        LinearLayout optionLayout;

        public StatusViewHolder(View ItemView) {
            super(ItemView);
            txtTimeAgo = (TextView) ItemView.findViewById(R.id.txtTimeAgo);
            imgThumb = (ImageView) ItemView.findViewById(R.id.img_Thumb);
            imgIsVideo = (ImageView) ItemView.findViewById(R.id.imgIsVideo);
            optionButton = (FloatingActionButton) ItemView.findViewById(R.id.img_option);
            whatsappshareButton = (FloatingActionButton) ItemView.findViewById(R.id.img_whatsappshare);
            shareButton = (FloatingActionButton) ItemView.findViewById(R.id.img_share);
            delButton = (FloatingActionButton) ItemView.findViewById(R.id.img_del);
            optionLayout = (LinearLayout) ItemView.findViewById(R.id.lyt_option);
            ItemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, row taps do nothing. getAdapterPosition returns
            // RecyclerView.NO_POSITION, which is -1, while the row has no settled position.
            if (itemClickListener != null) {
                // Passes the holder's current adapter position, as returned by getAdapterPosition.
                itemClickListener.onItemClick(view, getAdapterPosition() );
            }
        }
    }

}
