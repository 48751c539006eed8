/*
 * Fills the content_tv view of a hint layout with a message that tells the user which screen to go
 * back to. The message is picked by the type code given at construction.
 */
package app.hint;

import android.view.View;
import android.widget.TextView;

import com.solradex.tuoke.R;

import ui.ViewBinder;

public class HintTextSetter implements ViewBinder {
    public final int type;

    public HintTextSetter(int type) {
        this.type = type;
    }

    @Override
    public void setHintText(View contentView) {
        TextView contentTv = contentView.findViewById(R.id.content_tv);
        // Codes 2, 6, 9 and 10 each have their own screen, and 7 and 8 share the posts-screen
        // message. Every other code, such as 0 or 3, falls to the default home-screen hint.
        switch (type) {
            case 2:
                contentTv.setText("请回到微信运动排行榜界面");
                break;
            case 6:
                contentTv.setText("请回到好友朋友圈列表");
                break;
            case 7:
            case 8:
                contentTv.setText("请回到朋友圈界面");
                break;
            case 9:
                contentTv.setText("请回到附近的人界面");
                break;
            case 10:
                contentTv.setText("请回到群好友界面");
                break;
            default:
                contentTv.setText("请回到微信首页");
                break;
        }
    }
}
