/*
 * Feeds an array of image items to a list or grid as network-loaded images. Each cell is either a
 * layout inflated from layoutId, whose child with id imageView shows the image, or a bare
 * NetworkImageView when layoutId is 0. New cells are scaled once when created; recycled cells are
 * reused and only get a new URL.
 */
package com.evtetec.starwarshub_goo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.model.OnImageAdapter;
import com.google.inject.Inject;
import com.google.inject.Injector;

public class NetworkImageAdapter<T extends OnImageAdapter> extends BaseAdapter {
    @Inject
    private Context context;
    @Inject
    ScaleLayout scaleLayout;
    @Inject
    private VolleySingleton volleySingleton;
    @Inject
    private Injector injector;
    /**
     * While this is null, the adapter reports no items.
     */
    private T[] gifs;
    LayoutInflater layoutInflater;
    int layoutId;

    public T[] getGifs() {
        return gifs;
    }

    public void setGifs(T[] gifs) {
        this.gifs = gifs;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return gifs == null ? 0 : gifs.length;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end of the array throws rather than returning null.
        return gifs == null ? null : gifs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        NetworkImageView networkImageView;
        if (view == null) {
            // A layoutId of 0 means no layout was set, so a bare image view is used.
            if(layoutId != 0){
                if (layoutInflater == null) {
                    layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                }
                view = layoutInflater.inflate(layoutId,viewGroup,false);
                // The inflated layout must contain a NetworkImageView with id imageView.
                networkImageView = (NetworkImageView)view.findViewById(R.id.imageView);
            }else {
                networkImageView = new NetworkImageView(context);
                view = networkImageView;
            }
            // Only new views are scaled; recycled views already were.
            scaleLayout.decorateAndRelayout(view);
        }else if (layoutId != 0) {
            // recycled inflated layout: the image view is a child
            networkImageView = (NetworkImageView)view.findViewById(R.id.imageView);
        }else {
            networkImageView = (NetworkImageView)view;
        }
        // The array is non-null here, since getCount returns 0 when it is null.
        T gif = gifs[position];
        String url = gif.getImageUrl().toString();
        networkImageView.setImageUrl(url, volleySingleton.getImageLoader());
        return view;
    }

}
