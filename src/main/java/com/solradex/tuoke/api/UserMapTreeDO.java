/*
 * Models a user-mapping tree in which each node carries company and user fields plus a list of
 * child nodes, and flattens that tree for display. getUserMapInfo walks the tree depth first and
 * copies each node into a UserMapInfo tagged with its depth and whether it has a child list.
 * UserMapInfo.toString turns that depth into repeated prepends of a four-space string.
 */
package com.solradex.tuoke.api;

import app.base.helper.util.AccountUtils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserMapTreeDO implements Serializable {

    public int id;
    /**
     * Boxed so a node can arrive without parent ids; transform copies them only when they are
     * present, and a fresh UserMapInfo otherwise keeps 0.
     */
    public Integer parent_id;
    public Integer super_parent_id;
    public int bind_user_id;
    public String bind_user_phone;
    public String company_nickname;
    public String create_time;

    public String company;
    public String company_title;

    public List<UserMapTreeDO> childUserMapList;

    public static class UserMapInfo implements Serializable {

        public int treeDeep;
        public boolean hasChild;

        public int id;
        public int parent_id;
        public int super_parent_id;
        public int bind_user_id;
        public String bind_user_phone;
        public String company_nickname;
        public String company_title;
        public String company;

        public void transform(UserMapTreeDO dataTree) {
            this.id = dataTree.id;
            // Auto-unboxing: a null parent_id or super_parent_id on the node leaves the
            // field at its current value.
            if (dataTree.parent_id != null) this.parent_id = dataTree.parent_id;
            if (dataTree.super_parent_id != null) this.super_parent_id = dataTree.super_parent_id;
            this.bind_user_id = dataTree.bind_user_id;
            this.bind_user_phone = dataTree.bind_user_phone;
            this.company_nickname = dataTree.company_nickname;
            this.company = dataTree.company;
            this.company_title = dataTree.company_title;
        }

        public UserMapInfo(int treeDeep) {
            this.treeDeep = treeDeep;
        }

        @Override
        public String toString() {
            String name =  TextUtils.isEmpty(company_nickname) ?  bind_user_phone :  company_nickname;
            int threeDeep = treeDeep;
            String result = name;
            // Runs treeDeep times: depth 0 returns the name untouched, while depth 2 passes it
            // through AccountUtils.prepend twice.
            while(threeDeep-- > 0) {
                result = AccountUtils.prepend("    ", result);
            }
            return result;
        }
    }

    /**
     * Preorder: each node is added before its subtree, so a root with children A and B, where A
     * has child C, yields root(0), A(1), C(2), B(1).
     */
    public static List<UserMapInfo> getUserMapInfo(UserMapTreeDO dataTree, int treeDeep) {
        List<UserMapInfo> result = new ArrayList<>();
        UserMapInfo info = new UserMapInfo(treeDeep);
        info.transform(dataTree);
        result.add(info);
        // hasChild follows whether the list is non-null, so an empty child list still sets it true
        // while adding no entries.
        if(dataTree.childUserMapList != null) {
            info.hasChild = true;
            for(UserMapTreeDO child : dataTree.childUserMapList) {
                result.addAll(getUserMapInfo(child, treeDeep + 1));
            }
        }
        else {
            info.hasChild = false;
        }
        return result;

    }
}
