package com.lib.accessibility.piclib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.accessibility.piclib.adapter.PictureAlbumDirectoryAdapter;

/**
 * The album chooser dropped under the picker's title.
 */
public class FolderPopWindow extends PopupWindow {

    public PictureAlbumDirectoryAdapter adapter;
    public int mimeType;

    public FolderPopWindow(Context context, int mimeType) {
        super(context);
        this.mimeType = mimeType;
        adapter = new PictureAlbumDirectoryAdapter();
        adapter.mimeType = mimeType;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
