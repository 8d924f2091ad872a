/*
 * Stand-in for GiraffePlayer2's VideoView (tcking.github.com.giraffeplayer2), which no registry
 * here serves, with the members its caller uses under their names: it hands on to Android's own
 * VideoView. setVideoPath(path) sets the video; getVideoInfo().a(true) adds playback controls and
 * setBgColor(color) sets the background; getPlayer().start() plays, k() pauses and j() rewinds, so
 * the two together stop the video. a, k and j are the caller's names; the library's own names for
 * them could not be told apart, as no registry here serves it.
 */
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView videoView;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new android.widget.VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public VideoView setVideoPath(String path) {
        videoView.setVideoPath(path);
        return this;
    }

    public VideoInfo getVideoInfo() {
        return new VideoInfo();
    }

    public Player getPlayer() {
        return new Player();
    }

    public class VideoInfo {
        public VideoInfo a(boolean showControls) {
            videoView.setMediaController(showControls ? new MediaController(getContext()) : null);
            return this;
        }

        public VideoInfo setBgColor(int backgroundColor) {
            setBackgroundColor(backgroundColor);
            return this;
        }
    }

    public class Player {
        public void start() {
            videoView.start();
        }

        public void k() {
            videoView.pause();
        }

        public void j() {
            videoView.seekTo(0);
        }
    }
}
