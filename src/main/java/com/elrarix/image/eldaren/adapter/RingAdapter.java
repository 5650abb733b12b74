/*
 * Binds MusicEntity rows for a ring list in which at most one row, the one whose position equals
 * playItem, is drawn in the selected style: a spinner or play toggle, a running audio column
 * animation and a visible set-ring area. setPlayPosition stores the row and the play state and
 * redraws the list, and bindView reads both for every row. The constructor's type decides how the
 * duration is formatted and which arrow icon is shown. Taps on the play toggle and the set-ring
 * button go out through OnItemBtnClickListener, which callers register with
 * setOnItemBtnClickListener.
 */
package com.elrarix.image.eldaren.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.MusicMediaItemBinding;
import com.elrarix.image.eldaren.entity.MusicEntity;
import com.elrarix.image.eldaren.media.MediaUtils;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.StringUtils;

public class RingAdapter extends ListBaseAdapter<MusicEntity> {

    public OnItemBtnClickListener onItemBtnClickListener = null;
    /**
     * PLAY_STOP means no row is selected, so every row renders in the normal style.
     */
    private int playItem = MediaUtils.PLAY_STOP;
    /**
     * Checked state given to the selected row's play toggle; setPlayPosition derives it from the
     * sign of the position, so any negative position leaves it false.
     */
    private boolean playState=true;
    private int mMisicType;

    /**
     * misicType picks per-list behaviour: PLAY_PAGE_NET and PLAY_PAGE_SEARCH format a network
     * duration, PLAY_PAGE_LOCAL formats a local duration and swaps the up/down arrow icons.
     */
    public RingAdapter(int misicType) {
        mMisicType=misicType;
    }

    /**
     * For example, setPlayPosition(3) sets playState to true and redraws, so row 3 becomes
     * selected and the row selected before returns to normal; a negative pos sets playState to
     * false and, since positions start at 0, matches no row.
     */
    public void setPlayPosition(int pos) {
        if(pos>=0){
            playState=true;
        }else {
            playState=false;
        }
        playItem = pos;
        notifyDataSetChanged();
    }


    /**
     * Returns the state from the last setPlayPosition call, which is true until the first call
     * with a negative position.
     */
    public boolean getPlay(){
        return playState;
    }

    public int getPlayPosition() {
        return playItem;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        // Only inflates the row; bindView fills it in and rebinds the same root view each time the
        // row is reused.
        MusicMediaItemBinding musicMediaItemBinding = inflate(parent.getContext(), R.layout.music_media_item);
        return musicMediaItemBinding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, final MusicEntity musicEntity) {
        // Each branch below resets every visibility and checked state it touches, because rows are
        // recycled and a view last used for the selected row must be turned back into a normal
        // one.
        MusicMediaItemBinding binding = DataBindingUtil.bind(view);
        String ringName=musicEntity.getRingName();
        if (playItem == position) {
            //选中样式
            if(mMisicType==MediaUtils.PLAY_PAGE_LOCAL){
                binding.textTotalTime.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.down_ico,0);
                binding.textTotalTime.setCompoundDrawablePadding(10);
            }
            binding.textPosition.setVisibility(View.GONE);
            Log.w("nnn", "选择"+playState);
            // While the entity is loading the spinner takes the place of the play toggle;
            // otherwise the toggle is shown, checked when playState is true.
            if(musicEntity.isLoading()){
                binding.mProgressBar.setVisibility(View.VISIBLE);
                binding.checkPlayControl.setVisibility(View.GONE);
            }else{
                binding.mProgressBar.setVisibility(View.GONE);
                binding.checkPlayControl.setChecked(playState);
                binding.checkPlayControl.setVisibility(View.VISIBLE);
            }
            binding.relativeSuper.setVisibility(View.VISIBLE);

            //开始播放动画
            binding.mAudioColumnView.start();

        } else {
            //停止播放动画
            binding.mAudioColumnView.stop();

            binding.mProgressBar.setVisibility(View.GONE);
            //正常样式
            if(MediaUtils.getPlayHistory().contains(ringName)){
                binding.textPosition.setTextColor(StringUtils.getColorValue(com.cydadex.library.R.color.color_F2393A));
            }else {
                binding.textPosition.setTextColor(StringUtils.getColorValue(com.cydadex.library.R.color.color_787881));
            }
            if(mMisicType==MediaUtils.PLAY_PAGE_LOCAL){
                binding.textTotalTime.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.up_ico,0);
                binding.textTotalTime.setCompoundDrawablePadding(10);
            }
            binding.textPosition.setVisibility(View.VISIBLE);
            binding.checkPlayControl.setChecked(false);
            // Shows a 1-based row number, so position 0 shows 1.
            binding.textPosition.setText((position + 1) + "");
            binding.checkPlayControl.setVisibility(View.GONE);

            binding.relativeSuper.setVisibility(View.GONE);
        }

        // Both network list types hide the play count and use the network duration formatter; a
        // type other than the three listed leaves textTotalTime and the play count's visibility as
        // they were last bound.
        if (mMisicType == MediaUtils.PLAY_PAGE_SEARCH || mMisicType == MediaUtils.PLAY_PAGE_NET) {
            binding.textPlayCount.setVisibility(View.GONE);
            // Empty duration clears the text of a recycled row; a non-numeric value throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(musicEntity.getDuration())) {
                binding.textTotalTime.setText(DateUtils.getMusicCorPlayTime(Integer.valueOf(musicEntity.getDuration())));
            } else {
                binding.textTotalTime.setText("");
            }
        } else if (mMisicType == MediaUtils.PLAY_PAGE_LOCAL) {//本地铃声
            binding.textPlayCount.setVisibility(View.GONE);
            // The local duration is parsed with no empty check, so the entity must carry a numeric
            // duration string here.
            binding.textTotalTime.setText(DateUtils.getLocalMusicCorPlayTime(Integer.valueOf(musicEntity.getDuration())));
        }
        // The play count text is set for every type, even where the view is hidden; a count of 12
        // shows as 12 followed by the count suffix.
        binding.textPlayCount.setText(musicEntity.getPlaytimes() + "次");
        binding.textName.setText(ringName);
        binding.textSinger.setText(musicEntity.getSingerName());
        // Play taps are forwarded even while the entity is loading, and the listener decides what
        // to do with it.
        binding.checkPlayControl.setOnClickListener(new View.OnClickListener() {//音乐播放/暂停
            @Override
            public void onClick(View v) {
                if (onItemBtnClickListener != null) {
                    onItemBtnClickListener.onPlayClick(musicEntity);
                }
            }
        });
        binding.textSuper.setOnClickListener(new View.OnClickListener() {//设置铃声
            @Override
            public void onClick(View view) {
                // Set-ring taps are ignored while the entity is still loading.
                if (onItemBtnClickListener != null && !musicEntity.isLoading()) {
                    onItemBtnClickListener.onSettingRing(musicEntity);
                }
            }
        });
        // Applies the pending binding changes now, so the row shows its new values in this layout
        // pass.
        binding.executePendingBindings();
    }
    public void setOnItemBtnClickListener(OnItemBtnClickListener itemBtnClickListener) {
        onItemBtnClickListener = itemBtnClickListener;
    }


    public interface OnItemBtnClickListener {
        void onPlayClick(MusicEntity musicEntity);//列表播放
        void onSettingRing(MusicEntity musicEntity);//设置铃声
    }
}
