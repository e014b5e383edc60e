/*
 * Links a flat list of nodes into a forest by parent id, changing the nodes in place and returning
 * the roots in input order.
 */
package com.zenrelix.common.util.treeutil.newtreeutil;

import com.zenrelix.common.util.treeutil.SumTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 树形工具
 */
public class TreeDotUtils {
    /**
     * 父节点在列表中的挂到父节点下，其余作为根节点
     */
    public static <T> List<SumTree<T>> convertListToTreeDotFilter(List<? extends SumTree<T>> list) {
        // Indexes nodes by id; when ids repeat, the first node wins and later duplicates cannot
        // receive children.
        Map<String, SumTree<T>> byId = list.stream().collect(Collectors.toMap(SumTree::getId, Function.identity(), (a, b) -> a));
        List<SumTree<T>> roots = new ArrayList<>();
        for (SumTree<T> node : list) {
            // Resets every child list first, so each node has a list to add to and children from
            // an earlier build are dropped.
            node.setChildren(new ArrayList<>());
        }
        for (SumTree<T> node : list) {
            SumTree<T> parent = node.getParentId() == null ? null : byId.get(node.getParentId());
            // A node with no parent id, a parent missing from the list, or itself as parent
            // becomes a root; for example, A (parent null), B (parent A) and C (parent X) give
            // roots A and C, with B under A.
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        for (SumTree<T> node : list) {
            // Runs after all links are made, so the flag reflects the final child lists.
            node.setHasChildren(!node.getChildren().isEmpty());
        }
        return roots;
    }
}
