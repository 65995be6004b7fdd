/*
 * Shows a list of DataModel items in a RecyclerView, one inflated row per item, with each item's
 * name, a round initial badge and a randomly colored border, and sends row taps to the given
 * MainActivity. Every position reports the NORMAL view type, so onCreateViewHolder always inflates
 * rowLayout and onBindViewHolder always fills a MovieViewHolder.
 */
package com.evvitia.xylophonepm;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitia.xylophonepm.utils.ColorGenerator;
import com.evvitia.xylophonepm.utils.TextDrawable;

import java.util.List;

public class IPCChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * dataList drives both the row count and the binding; originalList refers to the same list
     * instance that was passed to the constructor.
     */
    private List<DataModel> dataList;
    private List<DataModel> originalList;
    private Context context;

    private String ADMOB_AD_UNIT_ID;

    MainActivity notifyManager;


    private final int ADS = 0;
    private final int NORMAL = 1;
    /**
     * This layout resource id is inflated for every row, and it must contain views with the ids
     * title, subtitle, chapterLayout and circleImageViewText.
     */
    private int rowLayout;

    public IPCChapterAdapter(List<DataModel> dataList, int rowLayout, Context context, MainActivity notifyManager) {
        this.dataList = dataList;
        originalList = dataList;
        this.rowLayout = rowLayout;
        this.context = context;
        this.notifyManager = notifyManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case NORMAL:
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

                viewHolder = new MovieViewHolder(layoutView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case NORMAL:
                final MovieViewHolder movieHolder = (MovieViewHolder) holder;

                String title = dataList.get(position).getName();
                String subtitle = dataList.get(position).getName();

                movieHolder.movieTitle.setText(title);
                movieHolder.data.setText(subtitle);
                movieHolder.data.setVisibility(View.GONE);

                // Only a non-empty title gets a badge: for the title "Ode", the badge shows "O" on
                // a random Material color. An empty title hides the badge instead, because
                // charAt(0) would throw on it.
                if (title.length() > 0) {
                    TextDrawable drawable = TextDrawable.builder().buildRound("" + title.charAt(0), ColorGenerator.MATERIAL.getRandomColor());
                    movieHolder.circleImageViewText.setImageDrawable(drawable);
                    movieHolder.circleImageViewText.setVisibility(View.VISIBLE);

                } else {
                    movieHolder.data.setVisibility(View.GONE);
                    movieHolder.circleImageViewText.setVisibility(View.GONE);
                }

                ((GradientDrawable) movieHolder.chapterLayout.getBackground()).setStroke(7, ColorGenerator.MATERIAL.getRandomColor());
                // The tag stores the bound position. The border recolor just above requires the
                // row background to be a GradientDrawable, and on every bind it sets that stroke
                // to 7 pixels in a fresh random color.
                movieHolder.chapterLayout.setTag(position);

                // The listener captures this bind's position and passes the title view and that
                // position to MainActivity.onItemClick.
                movieHolder.chapterLayout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                notifyManager.onItemClick(movieHolder.movieTitle, position);
                            }
                        }
                );
                movieHolder.circleImageViewText.setVisibility(View.GONE);
                break;
        }


    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if (dataList != null) {
            return  dataList.size();

        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL;
    }

    /**
     * Looks up the four child views once per inflated row, so rebinding reuses them without
     * further findViewById calls.
     */
    public static class MovieViewHolder extends RecyclerView.ViewHolder {


        TextView movieTitle, data;
        LinearLayout chapterLayout;
        ImageView circleImageViewText;

        public MovieViewHolder(View v) {

            super(v);

            movieTitle = v.findViewById(R.id.title);
            data = v.findViewById(R.id.subtitle);
            chapterLayout = v.findViewById(R.id.chapterLayout);
            circleImageViewText = v.findViewById(R.id.circleImageViewText);
        }
    }
}
