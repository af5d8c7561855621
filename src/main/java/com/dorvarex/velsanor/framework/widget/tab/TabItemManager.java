/*
 * Keeps the ordered tab items, builds and binds one view per position, and sends message refreshes
 * to those views. createView picks a view class from the item type and remembers the first view
 * built for each position. bindView loads the item into its view and replays any message request
 * that was queued earlier. requestMessageView queues a position while no view exists yet and
 * refreshes it right away otherwise.
 */
package com.dorvarex.velsanor.framework.widget.tab;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class TabItemManager {

    /**
     * getItems returns this list itself, so changes made by a caller affect what the manager uses.
     */
    private ArrayList<TabItem> items = new ArrayList<>();
    /**
     * Number of items per type, kept up to date by setItems and addItem and reset by clear.
     */
    private SparseArray<Integer> typeCounts = new SparseArray<>();
    /**
     * Maps a position to the first view created for it; a later view for the same position does
     * not replace it.
     */
    private Map<Integer,View> views = new HashMap<>();
    /**
     * Entries stay here until clear, so each later bindView of such a position triggers the
     * refresh again.
     */
    private List<Integer> pendingMessages = new ArrayList<>();


    public int getCount() {
        return items.size();
    }

    public ArrayList<TabItem> getItems() {
        return items;
    }

    /**
     * position must be in range, because getItem returns null otherwise.
     */
    public View createView(@NotNull TabContainer parent, int position) {
        TabItem item = getItem(position);
        View view;
        switch (item.type){
            case 0:
                // image tab
                view = new com.dorvarex.velsanor.framework.widget.tab.TabImageView(parent.getContext());
                break;
            case 2:
                // text tab
                view = new TabTextView(parent.getContext());
                break;
            case 3:
                // image tab with badge
                view = new TabImageViewWithBadge(parent.getContext());
                break;
                // Any unlisted type, such as 1, gets a plain empty View.
                default:
                    view = new View(parent.getContext());
        }
        if(!views.containsKey(position)){
            views.put(position,view);
        }
        if(item.layoutParams!=null){
            view.setLayoutParams(item.layoutParams);
        }
        return view;
    }


    public void setItems(ArrayList<TabItem> tabItems) {
        // Keeps the given list itself, or a new empty list when it is null, then rebuilds the type
        // counts. For example, types [0, 3, 0] give 0→2 and 3→1. Views and queued messages are
        // left as they are.
        items = tabItems != null ? tabItems : new ArrayList<TabItem>();
        typeCounts.clear();
        if(tabItems != null){
            for(int i=0;i<tabItems.size();i++){
                int type = items.get(i).type;
                Integer count = typeCounts.get(type);
                if(count == null){
                    typeCounts.put(type,1);
                }else{
                    typeCounts.put(type,count+1);
                }
            }
        }
    }

    public void addItem(TabItem tabItem) {
        // Null items are ignored, so they are never added or counted.
        if(tabItem == null) return;
        items.add(tabItem);
        Integer count = typeCounts.get(tabItem.type);
        if(count == null){
            typeCounts.put(tabItem.type,1);
        }else{
            typeCounts.put(tabItem.type,count+1);
        }
    }

    public TabItem getItem(int position) {
        if(position>=0 && position<items.size()){
            return items.get(position);
        }else{
            return null;
        }
    }

    public void bindView(@NotNull View view, int position) {
        TabItem item = getItem(position);
        // The background is applied for every type, including ones that get a plain View.
        view.setBackground(item.backgroundDrawable);

        // The data is loaded only when the view class matches the item type; a view of another
        // class is left without data.
        switch (item.type){
            case 0:
                if (view instanceof TabImageView) {
                    ((TabImageView) view).setData(item);
                }
                break;
            case 2:
                if (view instanceof TabTextView) {
                    ((TabTextView) view).setData(item);
                }
                break;
            case 3:
                if (view instanceof TabImageViewWithBadge) {
                    ((TabImageViewWithBadge) view).setData(item);
                }
                break;
        }
        if(pendingMessages.contains(position)){
            refreshMessage(position);
        }
    }

    /**
     * 请求更新消息
     *
     * @param position
     */
    public void requestMessageView(int position) {
        // The queue is used only until some view has been created. After that, a request for a
        // position with no stored view is simply ignored by refreshMessage.
        if (views.isEmpty()){
            if(!pendingMessages.contains(position)){
                pendingMessages.add(position);
            }
        }else{
            refreshMessage(position);
        }
    }

    private void refreshMessage(int position){
        // Only views recorded by createView are refreshed, and other view classes are skipped.
        if(views.containsKey(position)){
            View view = views.get(position);
            if(view instanceof TabImageView){
                ((TabImageView) view).showMessageView();
            }else if(view instanceof TabImageViewWithBadge){
                ((TabImageViewWithBadge) view).showMessageView();
            }
        }
    }

    /**
     * Clears all four collections together, so no stale views or queued positions carry over to
     * new items.
     */
    public void clear() {
        views.clear();
        items.clear();
        typeCounts.clear();
        pendingMessages.clear();
    }
}
