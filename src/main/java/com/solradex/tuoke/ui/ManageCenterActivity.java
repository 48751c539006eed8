/*
 * Builds an agent's management screen from the AgentInfoDO passed as the serializable extra
 * "bean". The screen has header texts, a horizontal poster picker whose scroll slides the main
 * layout sideways, and a refreshable list of the agent's users. onCreate reads agentInfo before
 * initViews, because initViews reads agentInfo right away to fill the phone, agent code, VIP count
 * and coupon text. Data comes from two Api calls: fetchAgentUser with the agent code, answered to
 * ManageCenterCallback, and getAgentInfo, answered to AgentInfoCallback. Clicks, refresh and
 * poster choice go to listener classes that receive this activity or the poster adapter. The
 * public fields are what those objects are handed.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.customer.dialogs.PicDialog;
import app.ui.listener.AgentInfoCallback;
import app.ui.listener.CashRequestCallback;
import app.ui.listener.ManageCenterCallback;
import app.ui.listener.ManageCenterCloseClickListener;
import app.ui.listener.ManageCenterHideClickListener;
import app.ui.listener.ManageCenterRefreshListener;
import app.ui.listener.ManageCenterSearchClickListener;
import app.ui.listener.ManageCenterShowClickListener;
import app.ui.listener.ManageVipClickListener;
import app.ui.listener.PosterSaveClickListener;
import app.ui.listener.PosterTemplateClickListener;
import app.ui.listener.PosterShareClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshNewRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.AgentInfoDO;
import com.solradex.tuoke.api.AgentInfoListDO;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.PosterDo;
import com.solradex.tuoke.ui.widget.SpaceTypeDecoration;

import java.util.ArrayList;
import java.util.List;

public class ManageCenterActivity extends AppCompatActivity {

    public RefreshNewRecyclerView refreshList;
    public Activity activity;
    public TextView openVipText;
    public EditText mobileEdit;
    public AgentInfoDO agentInfo;
    public AgentInfoAdapter agentAdapter;
    public List<AgentInfoListDO> agentList=new ArrayList<>();
    public TextView numText;
    public TextView downloadPosterText;
    public TextView sharePosterText;
    public RelativeLayout posterLayout;
    public LinearLayout posterContainer;
    public RecyclerView picRecycler;
    public PosterAdapter posterAdapter;
    public ImageView posterImage;
    /**
     * Largest horizontal scroll range of the poster list seen so far. It starts at 0 and only
     * grows, and the parallax ratio in initViews divides by it.
     */
    public float maxScrollRange;
    public TextView vipCountText;
    public TextView reducePriceText;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_center);
        ToastUtil.initActivity(this);
        activity=this;

        // The extra must be present: a null agentInfo would fail in initViews at the first getter
        // call.
        agentInfo= (AgentInfoDO) getIntent().getSerializableExtra("bean");
        initViews();
        // Listeners are attached after initViews, because openVipText, posterLayout, refreshList
        // and the poster text views are only assigned there.
        findViewById(R.id.iv_back).setOnClickListener(new ManageCenterCloseClickListener(this));
        openVipText.setOnClickListener(new ManageVipClickListener(this));
        posterLayout.setOnClickListener(new ManageCenterHideClickListener(this));
        findViewById(R.id.search_iv).setOnClickListener(new ManageCenterSearchClickListener(this));

        mobileEdit=(EditText)findViewById(R.id.mobile_et);

        refreshList.setOnRefreshListener(new ManageCenterRefreshListener(this));


        findViewById(R.id.tv_recpic).setOnClickListener(new ManageCenterShowClickListener(this));
        downloadPosterText.setOnClickListener(new PosterSaveClickListener(this));
        sharePosterText.setOnClickListener(new PosterShareClickListener(this));

        // Six fixed poster templates. Only the first starts selected, and the adapter uses each
        // poster's select flag to pick its background.
        List<PosterDo> posters=new ArrayList<>();
        posters.add(new PosterDo("海报A",R.drawable.poster_1,true));
        posters.add(new PosterDo("海报B",R.drawable.poster_2,false));
        posters.add(new PosterDo("海报C",R.drawable.poster_3,false));
        posters.add(new PosterDo("海报D",R.drawable.poster_4,false));
        posters.add(new PosterDo("海报E",R.drawable.poster_5,false));
        posters.add(new PosterDo("海报F",R.drawable.poster_6,false));

         posterAdapter=new PosterAdapter(posters);
        picRecycler.setAdapter(posterAdapter);


        // Loads the users under this agent, keyed by agentInfo.getAgent_code().
        Api agentUserApi=new Api();
        agentUserApi.fetchAgentUser(agentInfo.getAgent_code(),new ManageCenterCallback(this));

        // A separate Api instance fetches the agent's own info, handled by AgentInfoCallback.
        Api agentApi = new Api();
        agentApi.getAgentInfo(new AgentInfoCallback(this));


    }



    /**
     * Looks up the views, fills the header from agentInfo, and sets up the poster list. It needs
     * agentInfo to be set first.
     */
    public final void initViews() {
        TextView mobileText=(TextView)findViewById(R.id.tv_mobile);
        openVipText = findViewById(R.id.tv_open_vip);
        refreshList=(RefreshNewRecyclerView)findViewById(R.id.refreshRecyclerView);
        mobileText.setText(agentInfo.getUser_phone());

        numText= findViewById(R.id.tv_num);

        TextView poserCode=(TextView)findViewById(R.id.tv_poster_code);
        poserCode.setText(agentInfo.getAgent_code());
        downloadPosterText=(TextView)findViewById(R.id.tv_download_poster);
        sharePosterText=(TextView)findViewById(R.id.tv_share_poster);
         posterLayout=findViewById(R.id.rl_poster);
         posterContainer=findViewById(R.id.ll_poster);
         vipCountText=findViewById(R.id.tv_vip_count);
         reducePriceText=findViewById(R.id.tv_reduce_price);
        picRecycler=findViewById(R.id.rv_pic);

         posterImage=findViewById(R.id.iv_poster);
         RelativeLayout parentLayout=findViewById(R.id.parent_layout);
        View mainLayout=findViewById(R.id.main_layout);
        int paddingLR= 20;
        int paddingTB=10;
        picRecycler.addItemDecoration(new SpaceTypeDecoration(paddingLR, paddingTB));
        picRecycler.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));
        // Both labels use agentInfo's raw values through %s, e.g. a coupon money of 10 gives
        // "使用优惠码立减10元!".
        vipCountText.setText(String.format("剩余开通次数:%s",agentInfo.getVip_count()));
        reducePriceText.setText(String.format("使用优惠码立减%s元!",agentInfo.getCoupon_money()));



        // Moves mainLayout sideways in step with the poster list's scroll. The ratio maps the
        // scroll position onto the free width inside parentLayout.
        picRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Keeps the largest range reported, so the ratio's denominator does not shrink
                // while items are being laid out.
                float currentRange=picRecycler.computeHorizontalScrollRange();
                if(currentRange>maxScrollRange){
                    maxScrollRange=currentRange;
                }
                //水平已滑动长度
                int offset=picRecycler.computeHorizontalScrollOffset();
                //水平滑动条的长度
                int extend=picRecycler.computeHorizontalScrollExtent();
                //图层 偏移量
                float ratio= (float) (offset*1.0/(maxScrollRange-extend));

                // Free horizontal space. With parentLayout 1000 wide and mainLayout 600 wide,
                // layoutW is 400, so a ratio of 0.5 moves mainLayout 200 to the right.
                float layoutW=parentLayout.getWidth()-mainLayout.getWidth();

                mainLayout.setTranslationX(layoutW*ratio);



                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }



    /**
     * Binds the fixed poster list into item_poster_pic rows. Each row shows the image and title,
     * and its background shows whether the poster is selected.
     */
    public class PosterAdapter extends RecyclerView.Adapter{
        public List<PosterDo> posters;
        /**
         * Points at the enclosing activity. It serves as the Context for inflating rows and
         * loading drawables.
         */
        public ManageCenterActivity activity = ManageCenterActivity.this;

        public PosterAdapter(List<PosterDo> posters) {
            this.posters=posters;

        }

        @Override
        public int getItemCount() {
            return posters.size();
        }



        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            PosterViewHolder posterViewHolder= (PosterViewHolder) holder;
            final PosterDo posterDo=posters.get(position);
            posterViewHolder.picImage.setImageResource(posterDo.getImg());
            posterViewHolder.titleText.setText(posterDo.getTitle());



            // The click listener receives this adapter and the bound position to act on that
            // poster.
            posterViewHolder.itemView.setOnClickListener(new PosterTemplateClickListener(this,position));


            // Both branches set the background, because a recycled row would otherwise keep the
            // previous poster's selected look.
            if(posterDo.getSelect()){//背景色
                posterViewHolder.bgLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_poster_select));

            }else{
                posterViewHolder.bgLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_poster_normal));
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, because RecyclerView adds the view
            // itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_poster_pic, parent, false);

            return new PosterViewHolder(view);
        }

        public class PosterViewHolder extends RecyclerView.ViewHolder{
            public ImageView picImage;
            public TextView titleText;
            public LinearLayout bgLayout;

            public PosterViewHolder(@NonNull View itemView) {
                super(itemView);

                picImage=itemView.findViewById(R.id.iv_pic);
                titleText=itemView.findViewById(R.id.tv_title);
                bgLayout=itemView.findViewById(R.id.ll_bg);
            }
        }
    }

    /**
     * Binds each AgentInfoListDO into an item_manage_vip row: VIP state, cash-out state and
     * request, receipt, order number, amount and dates. It also wires the row's cash request,
     * receipt and open-VIP clicks.
     */
    public class AgentInfoAdapter extends RefreshNewRecyclerView.RefreshListAdapter<AgentInfoListDO>{

        public AgentInfoAdapter(Context context) {
            super(context);
        }



        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {

            TextView mobileText=holder.getView(R.id.item_mobile_tv);
            TextView vipText=holder.getView(R.id.item_vip_tv);
            TextView dateText=holder.getView(R.id.item_date_tv);
            TextView openText=holder.getView(R.id.item_open_tv);
            TextView txText=holder.getView(R.id.item_tx_tv);
            TextView orderText=holder.getView(R.id.item_order_tv);
            TextView priceText=holder.getView(R.id.item_price_tv);

            TextView istxText=holder.getView(R.id.item_istx_tv);
            TextView applyText=holder.getView(R.id.item_apply_tv);
            TextView applydateText=holder.getView(R.id.item_applydate_tv);
            TextView txhzText=holder.getView(R.id.item_txhz_tv);
            TextView txdateText=holder.getView(R.id.item_txdate_tv);
            TextView applytxText=holder.getView(R.id.item_applytx_tv);


            View lineView=holder.getView(R.id.item_line_view);
           // Every view is given a value in both branches below, because rows are recycled and
           // would otherwise show another user's data.
           final AgentInfoListDO item= dataList.get(position);
            // An empty phone clears the row's previous text.
            if(!TextUtils.isEmpty(item.getUser_phone())){
                mobileText.setText(item.getUser_phone());
            }else{
                mobileText.setText("");
            }
            vipText.setVisibility(View.VISIBLE);
            // Only a vip value of 1 counts as VIP. Any other value shows the "开通会员" state.
            if(item.getVip()==1){



                // For a VIP, the open text shows the end time on a second line, e.g.
                // "VIP至\n2030-01-01".
                openText.setText(String.format("VIP至\n%s",item.getVip_end_time()));
                vipText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_manage_item_1));
                openText.setBackground(ContextCompat.getDrawable(activity, R.drawable.vip_img_anbj));
            }else{
                openText.setText("开通会员");
                vipText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_grey_2));
                openText.setBackground(ContextCompat.getDrawable(activity, R.drawable.vip_icon_kaitongvip));


            }



            // Only cashed == 1 shows as cashed out. Any other value gets the "否"/"未提现" styling.
            if(item.getCashed()==1){
                txText.setText("已提现");
                istxText.setText("是");
                istxText.setTextColor(Color.parseColor("#40A7FE"));
                txText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_manage_item_2));
            }else{
                istxText.setText("否");
                istxText.setTextColor(Color.parseColor("#FF7744"));
                txText.setText("未提现");
                txText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_grey_2));
            }

            if(item.getRequest_cash()==1){
                applyText.setText("申请提现");
                applytxText.setText("是");
                // setFlags replaces the paint's whole flag set, so the strike-through or underline
                // from the previous row is not carried over.
                applytxText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                applytxText.setTextColor(Color.parseColor("#40A7FE"));
                applyText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_manage_item_3));
            }else{
                applyText.setText("未申请提现");
                applytxText.setText("未申请");
                applytxText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                applytxText.getPaint().setAntiAlias(true);
                applytxText.setTextColor(Color.parseColor("#00BF94"));
                applyText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_grey_2));
            }
            // The listener uses the item captured at bind time. It sends a cash request only when
            // request_cash is 0, passing the user id as a string and the row position to
            // CashRequestCallback.
            applytxText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(item.getRequest_cash()==0){
                        Api api=new Api();


                        api.applyCash(item.getUser_id()+"",new CashRequestCallback(ManageCenterActivity.this,position));
                    }

                }
            });





            // Creation time and money are inserted as-is, e.g. money 99 shows "99元".
            dateText.setText(String.format("创建：%s",item.getCreate_time()));
            priceText.setText(String.format("%s元",item.getMoney()));
            orderText.setText(item.getOut_trade_no());
            // Empty times clear the field, so a recycled row does not keep an old date.
            if(!TextUtils.isEmpty(item.getRequest_cash_time())){

                applydateText.setText(item.getRequest_cash_time());
            }else{
                applydateText.setText("");
            }
            if(!TextUtils.isEmpty(item.getCashed_time())){

                txdateText.setText(item.getCashed_time());
            }else{
                txdateText.setText("");
            }
            //回执
            if(TextUtils.isEmpty(item.getCashed_img())){
                txhzText.setText("-");
                txhzText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                txhzText.setTextColor(ContextCompat.getColor(activity, R.color.text_hint));
            }else{

                txhzText.setText("查看回执");
                txhzText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                txhzText.getPaint().setAntiAlias(true);
                txhzText.setTextColor(Color.parseColor("#40A7FE"));
            }

            txhzText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The receipt dialog opens only when an image exists, so tapping "-" does
                    // nothing.
                    if(!TextUtils.isEmpty(item.getCashed_img())){
                        PicDialog picDialog=new PicDialog(ManageCenterActivity.this.activity,item.getCashed_img());
                        picDialog.show();
                    }

                }
            });

            openText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the VIP form pre-filled with this row's phone. ManageVipActivity.start
                    // sends the user to login instead when no one is logged in.
                    ManageVipActivity.start(ManageCenterActivity.this.activity,item.getUser_phone());
                }
            });
            // The divider is hidden only under the last row.
            if(position==dataList.size()-1){
                lineView.setVisibility(View.GONE);
            }else{
                lineView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_manage_vip;
        }
    }
}
