/*
 * Shows a list of talks as full-width horizontal pages, one talk per page, starting at a chosen
 * talk. onCreate reads the list and the start index from the launching intent and attaches a
 * ViewPagerLayoutManager whose page listener is a TalkDetailListener. It then hands the list to
 * the adapter and scrolls to the index. Each page shows the question as plain text and the answer
 * as HTML.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.ui.listener.TalkDetailListener;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.TalkDO;
import com.solradex.tuoke.ui.widget.ViewPagerLayoutManager;

import java.util.List;

public class TalkDetailActivity extends AppCompatActivity {
    // set in a static block, so reading it makes sure this class is initialised
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public RecyclerView recyclerView;
    public ViewPagerLayoutManager layoutManager;
    public ListAdapter adapter;

    public List<TalkDO> talkList;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_detail);
        ToastUtil.adjustTitleBar(this);

        // The extra keys "extra_talk_list" and "extra_position" must match the ones
        // TalkSearchActivity's item click writes, or the list comes back null and the index 0.
        talkList = (List<TalkDO>) getIntent().getSerializableExtra("extra_talk_list");
        // With no position extra the pager opens on the first talk.
        position = getIntent().getIntExtra("extra_position", 0);

        recyclerView = findViewById(R.id.recyclerView);

        // The horizontal orientation makes the talks page sideways, one per screen. The listener
        // is set before the manager is attached, so page events from the first layout reach it.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.HORIZONTAL);
        layoutManager.viewPagerListener = new TalkDetailListener(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);

        // The data is set before the scroll so the target index exists in the adapter when the
        // pending scroll is applied.
        adapter.setDataList(talkList);
        //滚动到指定item
        layoutManager.scrollToPosition(position);
    }

    /**
     * Binds each page from the adapter's dataList by index: the question goes in as plain text and
     * the answer is unescaped and then parsed as HTML.
     */
    public class ListAdapter extends ListBaseAdapter<TalkDO> {
        public ListAdapter(Context context) {
            super(context);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_talk_scan_detail;
        }
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int index) {
            TalkDO tdo = dataList.get(index);
            TextView questionView = (TextView) holder.getView(R.id.tv_question);
            questionView.setText(tdo.question);
            TextView answerView = (TextView) holder.getView(R.id.tv_answer);
            // answer must not be null. &lt; and &gt; are replaced before &amp;, so
            // "&amp;lt;b&amp;gt;" becomes "&lt;b&gt;" and shows as the literal text <b>, while
            // "&lt;b&gt;" becomes "<b>" and is applied as bold markup.
            answerView.setText(Html.fromHtml(tdo.answer
                    .replace("&lt;","<")
                    .replace("&gt;",">")
                    .replace("&amp;","&")
                    .replace("&quot;","\"")
                    .replace("&copy;","©")));
        }
    }
}
