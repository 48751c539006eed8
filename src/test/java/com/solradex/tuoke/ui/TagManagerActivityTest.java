/*
 * Checks TagManagerActivity's list of the user's own tags against the test server: listing a
 * seeded tag, adding through the add dialog with its duplicate and blank checks, and deleting by
 * long press after a confirm dialog.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solradex.tuoke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tag library: the user's own tags, adding and deleting them. */
@RunWith(RobolectricTestRunner.class)
public class TagManagerActivityTest extends CustomerSupport {

    /**
     * Opens the add dialog, types the name and confirms, leaving the result toast for the caller
     * to read.
     */
    private static void addTag(TagManagerActivity manager, String name) {
        tap(manager, R.id.iv_add_tag);
        ((EditText) dialogWith(R.id.et_tag_name).findViewById(R.id.et_tag_name)).setText(name);
        tapIn(R.id.btn_confirm);
    }

    @Test
    public void listsAndAddsOwnTags() throws Exception {
        signInWithMap(true);
        server.customer.addTag(mapId, "大客户");
        TagManagerActivity manager = launch(TagManagerActivity.class);
        assertEquals("#大客户\n", texts(manager.tagsLayout));

        addTag(manager, "回头客");
        assertEquals("标签新增成功", toast());
        assertEquals("#大客户\n#回头客\n", texts(manager.tagsLayout));

        addTag(manager, "大客户");
        assertEquals("标签已存在", toast());
        addTag(manager, " ");
        assertEquals("请输入标签名称", toast());
        // Neither the duplicate nor the blank name reached the list; a single space counts as
        // blank, and the list still holds 2 tags.
        assertEquals(2, manager.tags.size());
    }

    @Test
    public void longPressDeletesATagAfterConfirming() throws Exception {
        signInWithMap(true);
        int id = customer("张三", "13800000001");
        int big = (Integer) server.customer.addTag(mapId, "大客户").get("id");
        server.customer.customerTags.get(id).add(big);
        TagManagerActivity manager = launch(TagManagerActivity.class);
        withText(manager.tagsLayout, "#大客户").performLongClick();
        assertTrue(texts(dialogWith(R.id.tv_positive)).contains("确认删除该标签吗？"));
        tapIn(R.id.tv_positive);
        assertEquals("标签删除成功", toast());
        assertEquals("", texts(manager.tagsLayout));
        // Deleting a library tag also unlinks it from 张三, whose one remaining link is the one the
        // customer already had.
        assertTrue(!server.customer.tags.containsKey(big) && server.customer.customerTags.get(id).size() == 1);
    }
}
