/*
 * Shows one section of a company's detail data as a paged list that can be refreshed and extended.
 * The section key from the intent chooses both a layout row in SECTIONS and the Api search method
 * to call. Each page comes back through one shared callback that either replaces the rows or
 * appends to them, then sets the list footer. Rows are converted to JSON objects and read by the
 * field names in the section's array. A title line is built from one field, and "label：value"
 * lines from the rest.
 */
package com.solradex.tuoke.ui.company_detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.PageCompanyChildDetailDO;

import java.util.HashMap;
import java.util.Map;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;

/**
 * Paged list of one detail section of a company (trademarks, patents, court notices, ...), the
 * same way WeiboListActivity lists its Weibo accounts. Extras: "extra_company_name" (String),
 * "extra_province_code" (int) and "extra_section" (a key of SECTIONS).
 */
public class CompanyChildListActivity extends AppCompatActivity {

    /**
     * Page numbers start at 0; refresh goes back to this value.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * section -> {title, field, label, field, label, ...}; the first field is the row title.
     */
    public static final Map<String, String[]> SECTIONS = new HashMap<>();

    static {
        // Layout of each array: index 0 is the screen title, index 1 the field used as the row
        // title, index 2 an unused empty label, then field/label pairs from index 3 on. Here the
        // "brand" rows show name as title and four labelled lines.
        SECTIONS.put("brand", new String[]{"商标", "name", "", "reg_No", "注册号", "global_type", "国际分类", "apply_date", "申请日期", "status", "状态"});
        SECTIONS.put("patent", new String[]{"专利", "name", "", "patent_type", "类型", "apply_No", "申请号", "patent_No", "公开号", "apply_date", "申请日期"});
        SECTIONS.put("software_copyright", new String[]{"软件著作权", "name", "", "short_name", "简称", "reg_no", "登记号", "version", "版本号", "reg_date", "登记日期"});
        SECTIONS.put("product_copyright", new String[]{"作品著作权", "name", "", "category", "类别", "reg_No", "登记号", "finish_date", "创作完成日期", "reg_date", "登记日期"});
        SECTIONS.put("icp", new String[]{"网站备案", "web_name", "", "domain", "域名", "icp_no", "备案号", "check_date", "审核日期"});
        SECTIONS.put("wechat", new String[]{"微信公众号", "name", "", "wechat_id", "微信号", "brief", "简介"});
        SECTIONS.put("app", new String[]{"手机APP", "name", "", "category", "分类", "brief", "简介"});
        SECTIONS.put("copyright_pledge", new String[]{"知识产权质押", "name", "", "reg_No", "登记号", "pledgor", "出质人", "pledgee", "质权人", "publish_date", "公示日期"});
        SECTIONS.put("moveable_pledge", new String[]{"动产抵押", "reg_No", "", "amount", "被担保债权数额", "reg_org", "登记机关", "reg_date", "登记日期", "status", "状态"});
        SECTIONS.put("stock_pledge", new String[]{"股权出质", "reg_No", "", "pledgor", "出质人", "pledgee", "质权人", "amount", "出质股权数额", "reg_date", "登记日期"});
        SECTIONS.put("auction", new String[]{"司法拍卖", "title", "", "court", "委托法院", "start_price", "起拍价", "auction_date", "拍卖日期"});
        SECTIONS.put("court_notice", new String[]{"法院公告", "notice_type", "", "party", "当事人", "court", "公告法院", "publish_date", "刊登日期", "content", "内容"});
        SECTIONS.put("court_open_notice", new String[]{"开庭公告", "case_reason", "", "case_No", "案号", "court", "法院", "open_date", "开庭日期", "party", "当事人"});
        SECTIONS.put("set_case_info", new String[]{"立案信息", "case_reason", "", "case_No", "案号", "court", "法院", "set_date", "立案日期"});
        SECTIONS.put("distrust_person", new String[]{"失信人", "name", "", "verdictCaseNumber", "案号", "court", "执行法院", "publish_date", "发布日期", "performance", "履行情况"});
        SECTIONS.put("execute_person", new String[]{"被执行人", "name", "", "case_No", "案号", "court", "执行法院", "execute_money", "执行标的", "set_date", "立案日期"});
        SECTIONS.put("limit_high_pay", new String[]{"限制高消费", "name", "", "case_No", "案号", "court", "执行法院", "set_date", "立案日期"});
        SECTIONS.put("illegal", new String[]{"严重违法", "reason", "", "put_org", "决定机关", "put_date", "列入日期"});
        SECTIONS.put("tax_illegal", new String[]{"税务违法", "case_type", "", "content", "违法事实", "tax_org", "所属税务机关", "publish_date", "发布日期"});
        SECTIONS.put("operation_abnormal", new String[]{"经营异常", "reason", "", "put_org", "决定机关", "put_date", "列入日期", "remove_reason", "移出原因"});
        SECTIONS.put("penalty", new String[]{"行政处罚", "content", "", "decision_No", "决定书文号", "org", "决定机关", "decision_date", "决定日期"});
        SECTIONS.put("stock_freeze", new String[]{"股权冻结", "executed_person", "", "amount", "股权数额", "court", "执行法院", "freeze_date", "冻结日期"});
        SECTIONS.put("finance", new String[]{"融资信息", "round", "", "money", "金额", "investor", "投资方", "finance_date", "日期"});
        SECTIONS.put("license", new String[]{"行政许可", "license_name", "", "license_no", "许可文件编号", "org", "许可机关", "valid_from", "有效期自", "valid_to", "有效期至"});
    }

    /**
     * Shared by every request: onRefresh resets it and onLoadMore increments it before calling
     * loadPage, which reads it when the request is sent.
     */
    public int pageNum = DEFAULT_PAGE_INDEX;
    public LoadingDialog loadingDialog;
    public RefreshRecyclerView refreshList;
    public ListAdapter adapter;
    public String companyName;
    public int provinceCode;
    public String section;
    public String[] fields;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_child_list);
        ToastUtil.initStatusBar(this);
        companyName = getIntent().getStringExtra("extra_company_name");
        // Defaults to -1 when the extra is missing; it is passed to the Api as the string "-1".
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        section = getIntent().getStringExtra("extra_section");
        // The same array drives the title and every row binding; section must be one of the
        // SECTIONS keys.
        fields = SECTIONS.get(section);
        loadingDialog = new LoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(fields[0]);

        refreshList = findViewById(R.id.refresh_recyclerview);
        // Pull-to-refresh starts again at page 0 and replaces the rows, while load-more asks for
        // the next page and appends it.
        refreshList.setOnRefreshListener(new RefreshRecyclerView.OnRefreshRecyclerView() {
            @Override
            public void onRefresh() {
                pageNum = DEFAULT_PAGE_INDEX;
                loadPage(true);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadPage(false);
            }
        });
        RecyclerView recyclerView = refreshList.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);

        // The loading dialog is shown only for this first load, which passes refresh=false and so
        // appends to the still-empty adapter.
        loadingDialog.show();
        loadPage(false);
    }

    /**
     * Loads page pageNum of the section; refresh replaces the rows, otherwise the page is appended.
     */
    public final void loadPage(final boolean refresh) {
        // One callback is built per request; refresh is captured so the reply knows whether to
        // replace or append.
        Api.Callback callback = new Api.Callback<PageCompanyChildDetailDO<Object>>() {
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.showToast(msg);
                // After a failure load-more is turned off until a later request succeeds and turns
                // it on again.
                refreshList.setLoadMoreEnabled(false);
                refreshList.stopRefreshing();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<Object> page) {
                refreshList.setLoadMoreEnabled(true);
                refreshList.stopRefreshing();
                loadingDialog.dismiss();
                if (refresh) {
                    adapter.setDataList(page.list);
                } else {
                    adapter.addAll(page.list);
                }
                // Footer status 3 once the rows now held reach the server's totalSize, otherwise
                // 2. For example, 20 rows held against a total of 45 gives 2.
                refreshList.setFooterStatus(adapter.getItemCount() >= page.totalSize ? 3 : 2);
            }
        };
        Api api = new Api();
        // The province code goes to every search as a string.
        String code = String.valueOf(provinceCode);
        // Each section key is sent to its own Api search with the same arguments; an unknown key
        // sends no request.
        switch (section) {
            case "brand":
                api.searchBrandList(companyName, code, pageNum, callback);
                break;
            case "patent":
                api.searchPatentList(companyName, code, pageNum, callback);
                break;
            case "software_copyright":
                api.searchSoftwareList(companyName, code, pageNum, callback);
                break;
            case "product_copyright":
                api.searchProductList(companyName, code, pageNum, callback);
                break;
            case "icp":
                api.searchIcpList(companyName, code, pageNum, callback);
                break;
            case "wechat":
                api.searchWechatList(companyName, code, pageNum, callback);
                break;
            case "app":
                api.searchAppList(companyName, code, pageNum, callback);
                break;
            case "copyright_pledge":
                api.searchCopyrightPledgeList(companyName, code, pageNum, callback);
                break;
            case "moveable_pledge":
                api.searchMoveablePledgeList(companyName, code, pageNum, callback);
                break;
            case "stock_pledge":
                api.searchStockPledgeList(companyName, code, pageNum, callback);
                break;
            case "auction":
                api.searchAuctionList(companyName, code, pageNum, callback);
                break;
            case "court_notice":
                api.searchCourtNoticeList(companyName, code, pageNum, callback);
                break;
            case "court_open_notice":
                api.searchCourtOpenNoticeList(companyName, code, pageNum, callback);
                break;
            case "set_case_info":
                api.searchSetCaseInfoList(companyName, code, pageNum, callback);
                break;
            case "distrust_person":
                api.searchDistrustPersonList(companyName, code, pageNum, callback);
                break;
            case "execute_person":
                api.searchExecutePersonList(companyName, code, pageNum, callback);
                break;
            case "limit_high_pay":
                api.searchLimitHighPayList(companyName, code, pageNum, callback);
                break;
            case "illegal":
                api.searchIllegalPayList(companyName, code, pageNum, callback);
                break;
            case "tax_illegal":
                api.searchTaxIllegalList(companyName, code, pageNum, callback);
                break;
            case "operation_abnormal":
                api.searchOperationAbnormalList(companyName, code, pageNum, callback);
                break;
            case "penalty":
                api.searchPenaltyList(companyName, code, pageNum, callback);
                break;
            case "stock_freeze":
                api.searchStockFreezeList(companyName, code, pageNum, callback);
                break;
            case "finance":
                api.searchFinancemList(companyName, code, pageNum, callback);
                break;
            case "license":
                api.searchLicenseList(companyName, code, pageNum, callback);
                break;
            default:
                break;
        }
    }

    /**
     * Rows are typed as Object because each section returns a different row shape.
     */
    public class ListAdapter extends ListBaseAdapter<Object> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_company_child;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Rows arrive as typed items or as parsed JSON; either way their fields are read by name.
            JSONObject row = (JSONObject) JSON.toJSON(dataList.get(position));
            TextView titleView = holder.getView(R.id.tv_title);
            // Reads the title field at index 1 of the section array by name; the empty label at
            // index 2 is never used.
            titleView.setText(row.getString(fields[1]));
            StringBuilder content = new StringBuilder();
            // Walks the field/label pairs. For "wechat" (7 entries), i = 3 reads wechat_id and i =
            // 5 reads brief, then i = 7 stops the loop. The i + 1 check keeps a trailing field
            // without a label from being read.
            for (int i = 3; i + 1 < fields.length; i += 2) {
                String value = row.getString(fields[i]);
                // Missing or empty values are skipped, so a row shows only the fields it has, with
                // no blank lines.
                if (!TextUtils.isEmpty(value)) {
                    if (content.length() > 0) {
                        content.append("\n");
                    }
                    // The label and value are joined with a full-width colon.
                    content.append(fields[i + 1]).append("：").append(value);
                }
            }
            TextView contentView = holder.getView(R.id.tv_content);
            contentView.setText(content);
        }
    }
}
