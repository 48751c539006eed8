/*
 * Opens TagAddActivity from a customer's detail card after seeding the test server with one
 * customer, one unlinked own tag and one linked own tag; id keeps that customer so linked can turn
 * the server's stored links back into sorted tag names. Each test checks both the chip layouts on
 * screen and the links stored on the server.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.solradex.tuoke.R;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One customer's tags, opened from the detail card's "+添加标签" chip. */
@RunWith(RobolectricTestRunner.class)
public class TagAddActivityTest extends CustomerSupport {

    private int id;

    /** 张三 (待跟进, 老客户) with 大客户 in the library. */
    private TagAddActivity open() throws Exception {
        signInWithMap(true);
        id = customer("张三", "13800000001");
        server.customer.addTag(mapId, "大客户");
        // Adds 老客户 to the library and links its id to 张三, while 大客户 stays only in the library.
        server.customer.customerTags.get(id).add((Integer) server.customer.addTag(mapId, "老客户").get("id"));
        CustomerDetailActivity detail = detail(id);
        // The "+添加标签" chip is the last child of the card's tag layout.
        tap(detail.tagLayout.getChildAt(detail.tagLayout.getChildCount() - 1));
        return follow(TagAddActivity.class);
    }

    private Set<String> linked() {
        Set<String> names = new TreeSet<>();
        for (Integer tagId : server.customer.customerTags.get(id)) {
            names.add((String) server.customer.tags.get(tagId).get("tag_name"));
        }
        return names;
    }

    @Test
    public void picksOneStatusAndOwnTagsAndSaves() throws Exception {
        TagAddActivity tags = open();
        assertEquals("#待跟进\n#已跟进\n#成单\n#优质\n#大客户\n#老客户\n", texts(tags.allTagsLayout));
        tap(withText(tags.allTagsLayout, "#成单"));
        // Picking 成单 replaces the status 待跟进, so only one status tag is selected at a time.
        assertEquals("#成单\n#老客户\n", texts(tags.selectedTagsLayout));
        tap(withText(tags.allTagsLayout, "#成单"));
        assertEquals("无法删除默认标签", toast());
        tap(withText(tags.allTagsLayout, "#大客户"));
        tap(withText(tags.allTagsLayout, "#老客户"));
        assertEquals("#成单\n#大客户\n", texts(tags.selectedTagsLayout));

        tags.tagInput.setText("重要");
        tap(tags, R.id.btn_save);
        assertEquals("保存成功", toast());
        assertTrue(tags.isFinishing());
        // The typed 重要 is saved as a new tag and linked along with the chips chosen.
        assertEquals("[大客户, 成单, 重要]", linked().toString());
    }

    @Test
    public void longPressRemovesAnOwnTagButNoDefaultOne() throws Exception {
        TagAddActivity tags = open();
        withText(tags.selectedTagsLayout, "#待跟进").performLongClick();
        assertEquals("不支持删除默认标签", toast());

        withText(tags.selectedTagsLayout, "#老客户").performLongClick();
        assertTrue(texts(dialogWith(R.id.tv_positive)).contains("确定要删除【#老客户】标签吗？"));
        tapIn(R.id.tv_positive);
        assertEquals("[待跟进]", linked().toString());
        assertEquals("#待跟进\n", texts(tags.selectedTagsLayout));
        // Deleting removes only the link, and the screen stays open.
        assertFalse(tags.isFinishing());
    }
}
