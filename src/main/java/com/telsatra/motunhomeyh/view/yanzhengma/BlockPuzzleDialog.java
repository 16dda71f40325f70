/*
 * Drives a slider captcha through two server calls. Showing the dialog fetches a puzzle with a
 * token, two base64 images and a y offset, decodes the images and sets the slider range in picture
 * pixels. Once layout is done it computes the view-to-picture scale. The slider then moves the
 * piece, and releasing it posts the progress with the stored token and y. A pass dismisses the
 * dialog and passes the verification string on, while a miss or a network error fetches a fresh
 * puzzle. The shared puzzle and scale fields link the fetch to the check, and the slider stays
 * disabled while neither is ready.
 */
package com.telsatra.motunhomeyh.view.yanzhengma;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.R;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * Slider puzzle captcha: each show fetches a puzzle, the piece follows the slider, and letting go
 * checks the offset (in the picture's pixels). A pass hands the verification to the listener and
 * closes; a miss fetches a new puzzle.
 */
public class BlockPuzzleDialog extends Dialog {

    /**
     * Called only after a passed check, with the captchaVerification string from the response
     * data.
     */
    public interface OnResultsListener {
        void onResultsClick(String result);
    }

    /**
     * Gson fills this by field name from the response data. The token ties the later check to this
     * puzzle, and y is the piece's vertical place in picture pixels, sent back unchanged.
     */
    private static class Puzzle {
        String token;
        String originalImageBase64;
        String jigsawImageBase64;
        int y;
    }

    private final ImageView bgImg;
    private final ImageView pieceImg;
    private final SeekBar seekBar;
    private OnResultsListener onResultsListener;
    private Puzzle puzzle;
    /**
     * On-screen pixels per picture pixel. It stays 1 until the first puzzle has been laid out.
     */
    private float scale = 1f;

    public BlockPuzzleDialog(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_block_puzzle);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bgImg = findViewById(R.id.puzzle_bg_img);
        pieceImg = findViewById(R.id.puzzle_piece_img);
        seekBar = findViewById(R.id.puzzle_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress counts picture pixels, so it is scaled to move the piece on screen. A
                // 310 px picture shown 620 px wide gives scale 2, and progress 50 moves the piece
                // 100 px.
                pieceImg.setTranslationX(progress * scale);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The unscaled progress goes to the server, so the checked x is in the picture's
                // own pixels.
                check(bar.getProgress());
            }
        });
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    public void show() {
        super.show();
        // The puzzle is fetched after the window shows, on every show, so showing the dialog again
        // replaces the token and images.
        loadPuzzle();
    }

    private void loadPuzzle() {
        // The slider stays disabled until the puzzle is parsed and the scale is known, which
        // prevents a release from calling check with no puzzle.
        seekBar.setEnabled(false);
        Map<String, Object> map = Netparameter.initParameter(getContext());
        map.put("captchaType", "blockPuzzle");
        RetrofitClient.getInstance(getContext()).createBaseApi().post2(UrlAddress.getAsync, map, new BaseSubscriber<BaseResponse>(getContext()) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // A failed fetch is only logged, so the slider stays disabled until the dialog is
                // shown again.
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data object is written back to JSON so that Gson can map it onto Puzzle by
                // field name.
                String json = new Gson().toJson(baseResponse.getData());
                // Only a response for which FailMsg.showMsg returns true is parsed. Otherwise the
                // old puzzle stays and the slider stays disabled.
                if (FailMsg.showMsg(getContext(), baseResponse.getCode(), baseResponse.getMessage())) {
                    puzzle = new Gson().fromJson(json, Puzzle.class);
                    Bitmap bg = decode(puzzle.originalImageBase64);
                    Bitmap piece = decode(puzzle.jigsawImageBase64);
                    bgImg.setImageBitmap(bg);
                    pieceImg.setImageBitmap(piece);
                    // The range ends where the piece's right edge meets the picture's. A 310 px
                    // picture with a 47 px piece gives 0..263.
                    seekBar.setMax(bg.getWidth() - piece.getWidth());
                    seekBar.setProgress(0);
                    // The picture is scaled to the dialog's width; the piece follows that scale.
                    bgImg.post(() -> {
                        // For example, a 310 px wide bitmap shown 930 px wide gives scale 3.0, and
                        // the piece is resized and placed by the same factor.
                        scale = (float) bgImg.getWidth() / bg.getWidth();
                        ViewGroup.LayoutParams lp = pieceImg.getLayoutParams();
                        lp.width = Math.round(piece.getWidth() * scale);
                        lp.height = Math.round(piece.getHeight() * scale);
                        pieceImg.setLayoutParams(lp);
                        pieceImg.setTranslationX(0);
                        // The piece is placed at the puzzle's y in picture pixels, scaled like x,
                        // and starts again at the left edge.
                        pieceImg.setTranslationY(puzzle.y * scale);
                        seekBar.setEnabled(true);
                    });
                }
            }
        });
    }

    private void check(int x) {
        // Disabled at once so that a second release can't send another check with the same token
        // while one is pending.
        seekBar.setEnabled(false);
        Map<String, Object> map = Netparameter.initParameter(getContext());
        map.put("token", puzzle.token);
        // pointJson is a JSON string nested in the form map. x is the slider value and y is echoed
        // from the puzzle.
        map.put("pointJson", "{\"x\":" + x + ",\"y\":" + puzzle.y + "}");
        RetrofitClient.getInstance(getContext()).createBaseApi().post2(UrlAddress.checkAsync, map, new BaseSubscriber<BaseResponse>(getContext()) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                // On a network error a new puzzle is fetched, and its layout step enables the
                // slider again.
                loadPuzzle();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(getContext(), baseResponse.getCode(), baseResponse.getMessage())) {
                    Map<String, String> data = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
                    }.getType());
                    // The dialog closes before the listener runs, so the listener can open other
                    // screens over it.
                    dismiss();
                    if (onResultsListener != null) {
                        onResultsListener.onResultsClick(data.get("captchaVerification"));
                    }
                } else {
                    // A missed check also fetches a new puzzle, resetting the slider to 0.
                    loadPuzzle();
                }
            }
        });
    }

    /**
     * BitmapFactory returns null for bytes that are not an image.
     */
    private static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
