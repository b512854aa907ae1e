/*
 * Sends the forgot-password request as a multipart upload and returns the result of a suspending
 * call. It reads the stored login token and returns an error Resource if the token is blank.
 * Otherwise it sends the token, the new password and its type as text parts. When the type is "2",
 * the password is read as a pattern of digits, drawn as a PNG of a 3x3 dot grid in the cache
 * folder, and attached as the "image" part. Headers come from the inherited getHeaders, and the
 * inherited fetchInternal parses the response as BaseApiModel.
 */
package app.auth.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.ArrayMap;

import landatro.device.manager.application.AppController;
import landatro.device.manager.callers.model.BaseApiModel;

import app.util.ChartPaints;
import app.util.InputUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import com.androidnetworking.common.ANRequest;

public final class ForgotPasswordApi extends BaseCallerSync {

    /**
     * Returns either an ERROR Resource at once or whatever fetchInternal returns for the built
     * request, passing the continuation through unchanged.
     */
    public final Object sendForgotPasswordMail(String newPasswordValue, String passwordTypeValue,
                                               Continuation<? super app.ui.data.Resource<BaseApiModel>> continuation) {
        String loginToken = getPrefs().getLoginToken();
        // No request is built or sent without a token, so the caller gets ERROR with no data.
        if (InputUtils.isBlankText(loginToken)) {
            return new app.ui.data.Resource<>(app.ui.data.LoadState.ERROR, null, null);
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("logintoken", loginToken);
        params.put("password", newPasswordValue);
        params.put("password_type", passwordTypeValue);
        ArrayMap<String, File> mappedFiles = new ArrayMap<>();
        // Type "2" marks a pattern password: the password string is still sent as a text part, and
        // an image of the pattern is added to it.
        if ("2".equals(passwordTypeValue)) {
            AppController appController = AppController.ensureInstance();
            ChartPaints chartPaints = new ChartPaints(appController);
            // Surrounding whitespace is trimmed before the characters are read as digits; a null
            // password ends at requireNonNull with a NullPointerException.
            char[] pattern = newPasswordValue != null
                    ? StringsKt.trim((CharSequence) newPasswordValue).toString().toCharArray()
                    : null;
            Objects.requireNonNull(pattern);
            Context context = chartPaints.context;
            // Each call writes to the same file name, so each upload overwrites the previous
            // picture.
            String filePath = (context != null ? context.getCacheDir() : null) + "/testing.png";
            File pictureFile = new File(filePath);
            Bitmap bitmap = Bitmap.createBitmap(chartPaints.width, chartPaints.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.parseColor("#ffffff"));
            // map each pattern digit ("0".."8") to its point on a 3x3 grid
            int index = 0;
            // Rows and columns run from 1 to 3 and index counts 0 to 8 row by row. For example,
            // "4" is row 2, column 2 and is stored at (2 × cellSize, 2 × cellSize), and "0" sits
            // one cell in from the corner.
            for (int row = 1; row < 4; row++) {
                for (int column = 1; column < 4; column++) {
                    String key = String.valueOf(index);
                    float cellSize = chartPaints.cellSize;
                    chartPaints.positions.put(key, new ChartPaints.Position(column * cellSize, cellSize * row));
                    index++;
                }
            }
            // connect consecutive digits of the pattern
            for (int i = 1; i < pattern.length; i++) {
                // Each character must be one of "0" to "8", because other characters have no
                // stored position and the lookup returns null. A one-digit pattern draws no line,
                // and "0482" draws 0→4, 4→8 and 8→2.
                ChartPaints.Position from = chartPaints.positions.get(String.valueOf(pattern[i - 1]));
                ChartPaints.Position to = chartPaints.positions.get(String.valueOf(pattern[i]));
                canvas.drawLine(from.x, from.y, to.x, to.y, chartPaints.getLinePaint());
            }
            // draw the numbered dots over the lines
            int number = 0;
            // This runs after the lines, so the circles and numbers are painted over the line
            // ends.
            for (int row = 1; row < 4; row++) {
                for (int column = 1; column < 4; column++) {
                    String label = String.valueOf(number);
                    Rect bounds = new Rect();
                    chartPaints.getTextPaint().getTextBounds(label, 0, label.length(), bounds);
                    float cellSize = chartPaints.cellSize;
                    canvas.drawCircle(cellSize * column, cellSize * row, chartPaints.circleRadius, chartPaints.getCirclePaint());
                    // The label is centred on its dot by moving it left by half its text width and
                    // down by half its height, with both halves taken by integer division.
                    canvas.drawText(label, chartPaints.cellSize * column - bounds.width() / 2,
                            chartPaints.cellSize * row + bounds.height() / 2, chartPaints.getTextPaint());
                    number++;
                }
            }
            // The stream is closed whether or not compress succeeds, and PNG is lossless, so the
            // quality value of 100 has no effect.
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            mappedFiles.put("image", pictureFile);
        }

        // The text parts, the file parts, a new OkHttpClient and the inherited headers are all set
        // on this builder before the request is made from it.
        ANRequest.MultiPartBuilder uploadRequest = new ANRequest.MultiPartBuilder<>(app.backend.BackendUrl.of("https://api.example/app/app/api/auth/forgot_password_mail"));
        HashMap stringParts = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            stringParts.put(entry.getKey(), value);
        }
        uploadRequest.addMultipartParameter(stringParts);
        for (Map.Entry<String, File> entry : mappedFiles.entrySet()) {
            File value = entry.getValue();
            uploadRequest.addMultipartFile(entry.getKey(), value);
        }
        uploadRequest.setOkHttpClient(new OkHttpClient());
        for (Map.Entry<String, String> entry : getHeaders().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            uploadRequest.addHeaders(key, value);
        }
        ANRequest request = new ANRequest<>(uploadRequest);
        return fetchInternal(request, BaseApiModel.class, true, continuation);
    }
}
