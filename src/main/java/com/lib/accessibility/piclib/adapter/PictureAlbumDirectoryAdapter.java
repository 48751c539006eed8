package com.lib.accessibility.piclib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.accessibility.piclib.entity.LocalMediaFolder;
import com.solradex.tuoke.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list: a tap checks that album and hands it to the listener.
 */
public class PictureAlbumDirectoryAdapter extends RecyclerView.Adapter<PictureAlbumDirectoryAdapter.Holder> {

    public int mimeType;
    public List<LocalMediaFolder> folders = new ArrayList<>();
    public OnFolderClickListener listener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final LocalMediaFolder folder = folders.get(position);
        holder.nameText.setText(folder.name);
        holder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                folder.checked ? R.color.themeColor : R.color.gray_5e));
        holder.countText.setText("(" + folder.getImages().size() + ")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (LocalMediaFolder f : folders) {
                    f.setChecked(f == folder);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onFolderClick(folder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView countText;

        public Holder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_folder_name);
            countText = itemView.findViewById(R.id.tv_folder_count);
        }
    }

    public interface OnFolderClickListener {
        void onFolderClick(LocalMediaFolder folder);
    }
}
