package com.lib.accessibility.piclib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lib.accessibility.piclib.PictureExternalPreviewActivity;
import com.lib.accessibility.piclib.PictureSelectorActivity;
import com.lib.accessibility.piclib.entity.LocalMedia;
import com.solradex.tuoke.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid: the box picks a medium (up to maxSelect), a tap previews a picture or plays
 * a sound.
 */
public class PictureImageGridAdapter extends RecyclerView.Adapter<PictureImageGridAdapter.Holder> {

    public final PictureSelectorActivity activity;
    public final int maxSelect;
    public List<LocalMedia> images = new ArrayList<>();
    public List<LocalMedia> selected = new ArrayList<>();

    public PictureImageGridAdapter(PictureSelectorActivity activity, int maxSelect) {
        this.activity = activity;
        this.maxSelect = maxSelect;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final LocalMedia media = images.get(position);
        if (media.mimeType == 3) {
            holder.imageView.setImageResource(R.drawable.picture_audio_placeholder);
        } else {
            Glide.with(activity).load(new File(media.path)).into(holder.imageView);
        }
        holder.durationText.setVisibility(media.mimeType == 1 ? View.GONE : View.VISIBLE);
        holder.durationText.setText(String.format("%d:%02d", media.duration / 60000, media.duration / 1000 % 60));
        holder.checkBox.setChecked(selected.contains(media));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(media);
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (media.mimeType == 3) {
                    activity.showAudioDialog(media.path);
                } else {
                    PictureExternalPreviewActivity.start(activity, media.path);
                }
            }
        });
    }

    public void toggle(LocalMedia media) {
        if (selected.contains(media)) {
            selected.remove(media);
        } else if (selected.size() >= maxSelect) {
            activity.showToast("最多选择" + maxSelect + "个");
        } else {
            selected.add(media);
        }
        notifyDataSetChanged();
        activity.refreshSelected();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CheckBox checkBox;
        public TextView durationText;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_picture);
            checkBox = itemView.findViewById(R.id.cb_select);
            durationText = itemView.findViewById(R.id.tv_duration);
        }
    }
}
