/*
 * Inflates the fragment_fun_show layout and, once the view exists, looks up its title,
 * description, icon and confirm button into public fields.
 */
package com.solradex.tuoke.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solradex.tuoke.R;

public class FunShowFragment extends Fragment {

    public View rootView;
    public Button confirmButton;
    public TextView titleView;
    public TextView descView;
    public ImageView iconView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is returned unattached; rootView is the root that onViewCreated searches.
        rootView = inflater.inflate(R.layout.fragment_fun_show, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These four fields are set only here, so they are null before onViewCreated runs.
        titleView = rootView.findViewById(R.id.tv_title);
        descView = rootView.findViewById(R.id.tv_desc);
        iconView = rootView.findViewById(R.id.iv_icon);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        throw null;
    }
}
