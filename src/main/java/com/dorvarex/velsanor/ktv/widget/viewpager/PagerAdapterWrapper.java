/*
 * Wraps a PagerAdapter and forwards every adapter call to that delegate unchanged: count, titles,
 * widths, item creation and destruction, state saving and observer registration. Its only logic of
 * its own is an observer registered in the constructor, which turns each change the delegate
 * reports into the base class's change notification on the wrapper.
 */
package com.dorvarex.velsanor.ktv.widget.viewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

class PagerAdapterWrapper extends PagerAdapter {
    @NonNull
    private final PagerAdapter delegate;

    /**
     * The observer is registered once per wrapper, so each wrapper built over the same delegate
     * adds one more observer to it.
     */
    protected PagerAdapterWrapper(@NonNull PagerAdapter pagerAdapter) {
        this.delegate = pagerAdapter;
        this.delegate.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // This calls PagerAdapter's own notifyDataSetChanged rather than this class's
                // override. The override calls the delegate, which would fire this observer again
                // and recurse without end.
                PagerAdapterWrapper.super.notifyDataSetChanged();
            }
        });
    }

    @NonNull
    public PagerAdapter getDelegate() {
        return this.delegate;
    }

    public int getCount() {
        return this.delegate.getCount();
    }

    public boolean isViewFromObject(View view, Object obj) {
        return this.delegate.isViewFromObject(view, obj);
    }

    public CharSequence getPageTitle(int position) {
        return this.delegate.getPageTitle(position);
    }

    public float getPageWidth(int position) {
        return this.delegate.getPageWidth(position);
    }

    public int getItemPosition(Object obj) {
        return this.delegate.getItemPosition(obj);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return this.delegate.instantiateItem(container, position);
    }

    public void destroyItem(ViewGroup container, int position, Object obj) {
        this.delegate.destroyItem(container, position, obj);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object obj) {
        this.delegate.setPrimaryItem(container, position, obj);
    }

    /**
     * The delegate notifies the observers registered on it. The wrapper listens on the delegate and
     * passes each change to the pager's observer, so a change announced on the delegate itself
     * still reaches the pager.
     */
    public void notifyDataSetChanged() {
        this.delegate.notifyDataSetChanged();
    }

    /**
     * Observers handed to the wrapper are attached to the delegate, so they hear its changes
     * directly. Unregistering goes to the same delegate.
     */
    public void registerDataSetObserver(DataSetObserver observer) {
        this.delegate.registerDataSetObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.delegate.unregisterDataSetObserver(observer);
    }

    public Parcelable saveState() {
        return this.delegate.saveState();
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
        this.delegate.restoreState(state, loader);
    }

    public void startUpdate(ViewGroup container) {
        this.delegate.startUpdate(container);
    }

    public void finishUpdate(ViewGroup container) {
        this.delegate.finishUpdate(container);
    }
}
