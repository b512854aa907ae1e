/*
 * Shows camera details for the device. onCreateView wires the rear and front selector rows, shows
 * or hides them by the number of camera ids, and labels them with a megapixel figure. It then
 * starts LoadCameraInfoTask, which reads the characteristic keys of the camera at cameraId in the
 * background. On the main thread the task turns each key into a TextPair holding a short name and
 * a readable value, and gives the list to a CameraInfoAdapter. The stream configuration map is
 * rendered through getStreamConfigJson and formatResolutions. Selector clicks post message 10 or
 * 11 to a ToggleColorHandler on the main looper.
 */
package app.ui;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.ui.adapter.CameraInfoAdapter;
import app.model.TextPair;
import app.device.util.DeviceUtils;
import app.util.time.AppUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraInfoFragment extends HiltFragment implements View.OnClickListener {
    public Handler handler;
    public Context context;
    public CameraManager cameraManager;
    public View rootView;
    public TextView rearNameText;
    public TextView frontNameText;
    public LinearLayout rearCameraLayout;
    public LinearLayout frontCameraLayout;
    public RecyclerView infoRecycler;

    public final ArrayList<TextPair> infoItems = new ArrayList<>();
    /**
     * Chooses which camera the task reads. It starts at 0 and is turned into the string id
     * CameraManager expects.
     */
    public int cameraId = 0;
    public CameraInfoAdapter infoAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Written in doInBackground and read in onPostExecute. It stays null if the key lookup fails
     * on the first run.
     */
    public List<CameraCharacteristics.Key<?>> cameraKeys;

    /**
     * Builds one JSON object for each output format and size pair, holding the format code, width,
     * height, input=false and the minimum frame duration. Null format or size arrays are skipped,
     * so a map with no outputs yields "[]".
     */
    public static String getStreamConfigJson(StreamConfigurationMap streamConfigurationMap) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        int[] outputFormats = streamConfigurationMap.getOutputFormats();
        if (outputFormats != null) {
            for (int i = 0; i < Array.getLength(outputFormats); i++) {
                Size[] outputSizes = streamConfigurationMap.getOutputSizes(outputFormats[i]);
                if (outputSizes != null) {
                    for (int sizeIndex = 0; sizeIndex < Array.getLength(outputSizes); sizeIndex++) {
                        JSONObject entry = new JSONObject();
                        entry.put("format", outputFormats[i]);
                        entry.put("width", outputSizes[sizeIndex].getWidth());
                        entry.put("height", outputSizes[sizeIndex].getHeight());
                        entry.put("input", false);
                        entry.put("minFrameDuration", streamConfigurationMap.getOutputMinFrameDuration(outputFormats[i], outputSizes[sizeIndex]));
                        jSONArray.put(entry);
                    }
                }
            }
        }

        jSONObject.put("availableStreamConfigurations", jSONArray);
        // The array is stored under a key and read back, so only the array's JSON text is
        // returned, not the enclosing object.
        return jSONObject.get("availableStreamConfigurations").toString();
    }

    // Lists the resolutions of the first output format as "width*height" entries.
    public final String formatResolutions(String jsonArrayString) {
        String formattedResolution = "";
        JSONObject jSONObject;
        ArrayList<String> availableResolutionArrayList = new ArrayList();

        try {
            JSONArray confgiArray = new JSONArray(jsonArrayString);
            if (confgiArray.length() != 0) {
                String format = "";
                if (confgiArray.length() > 0) {
                    // The format code is read as a string, and entries are compared to it as
                    // strings. So only entries sharing the first entry's code are kept.
                    format = confgiArray.getJSONObject(0).getString("format");
                }

                for (int pos = 0; pos < confgiArray.length(); pos++) {
                    jSONObject = confgiArray.getJSONObject(pos);
                    String entryFormat = jSONObject.getString("format");
                    if (entryFormat.equalsIgnoreCase(format)) {
                        availableResolutionArrayList.add(jSONObject.getString("width") + "*" + jSONObject.getString("height"));
                    }
                }
            }
        } catch (JSONException e) {
            // On a parse error, whatever was collected before the failure is still joined. Empty
            // or unparseable input gives an empty string.
            e.printStackTrace();
        }


        if (!availableResolutionArrayList.isEmpty()) {

            for (int i = 0; i < availableResolutionArrayList.size(); i++) {
                // Entries before the last go through appendTwoToString with the ", " separator.
                // The last is appended alone, so no separator follows it.
                formattedResolution = i < availableResolutionArrayList.size() - 1 ? AppUtils.appendTwoToString(AppUtils.newBuilderFromString(formattedResolution), availableResolutionArrayList.get(i), ", ") : AppUtils.newBuilderFromString(formattedResolution).append(availableResolutionArrayList.get(i)).toString();
            }
        }

        return formattedResolution;
    }

    public final String lastSegment(String fmt) {
        // Splits the dotted key name and keeps the final piece, so
        // "android.scaler.streamConfigurationMap" is shown as "streamConfigurationMap".
        List<String> prefixes = DeviceUtils.INSTANCE.splitByRegex(fmt, "\\.");
        return prefixes.get(prefixes.size() - 1);
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        // Rear maps to message 10 and front to message 11. handler is assigned at the end of
        // onCreateView, before any click can be delivered.
        switch (viewID) {
            case R.id.frontCameraLin:
                handler.sendEmptyMessage(11);
                break;
            case R.id.rearCameraLin:
                handler.sendEmptyMessage(10);
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.camera_fragment, container, false);
        context = this.getActivity();
        rearNameText = this.rootView.findViewById(R.id.cameraRearNameTxt);
        frontNameText = this.rootView.findViewById(R.id.cameraFrontNameTxt);
        this.rearCameraLayout = this.rootView.findViewById(R.id.rearCameraLin);
        this.frontCameraLayout = this.rootView.findViewById(R.id.frontCameraLin);
        this.rearCameraLayout.setOnClickListener(this);
        this.frontCameraLayout.setOnClickListener(this);
        this.infoRecycler = this.rootView.findViewById(R.id.cameraInfoRv);
        this.layoutManager = new LinearLayoutManager(this.context);
        this.infoRecycler.setLayoutManager(this.layoutManager);
        // cameraManager is set before LoadCameraInfoTask starts, because the task reads it in both
        // phases.
        this.cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);

        try {
            String[] cameraIds = this.cameraManager.getCameraIdList();
            // With two or more ids only the front row is made visible here, and the rear row keeps
            // its layout default. With one id, id "0" shows only the rear row and any other id
            // shows only the front row. With no ids, neither row is touched.
            if (cameraIds.length > 1) {
                this.frontCameraLayout.setVisibility(View.VISIBLE);
            } else if (cameraIds.length > 0) {
                if (cameraIds[0].equalsIgnoreCase("0")) {
                    this.rearCameraLayout.setVisibility(View.VISIBLE);
                    this.frontCameraLayout.setVisibility(View.GONE);
                } else {
                    this.frontCameraLayout.setVisibility(View.VISIBLE);
                    this.rearCameraLayout.setVisibility(View.GONE);
                }
            }
        } catch (CameraAccessException ignored) {
        }

        try {
            String[] cameraMpDetails = this.cameraManager.getCameraIdList();
            String[] idList = cameraMpDetails;
            int idCount = cameraMpDetails.length;

            for (int cameraMpVal = 0; cameraMpVal < idCount; cameraMpVal++) {
                String id = idList[cameraMpVal];
                CameraCharacteristics characteristics = this.cameraManager.getCameraCharacteristics(id);
                // A camera without JPEG sizes, or with an empty list, is skipped and its label
                // keeps its layout text.
                if (characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG) != null) {
                    Size[] lastSupportedResolutions = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG);
                    if (lastSupportedResolutions.length != 0) {
                        long resolutionVal;
                        // Megapixels come from the first JPEG size divided by 1,024,000 and
                        // rounded. For example, 4000×3000 is 12,000,000 pixels, or 11.72, shown as
                        // "12 MP". Width times height is an int product formed before the cast to
                        // double.
                        resolutionVal = Math.round((double) (lastSupportedResolutions[0].getWidth() * lastSupportedResolutions[0].getHeight()) / 1024000.0D);
                        // Id 1 is labelled front and every other id rear.
                        if ("1".equals(id)) {
                            this.frontNameText.setText(this.context.getResources().getString(R.string.front_camera) + "\n" + resolutionVal + " MP");
                        } else {
                            // Each id other than "1" overwrites the rear label, so the last such
                            // id in the list is the one shown.
                            this.rearNameText.setText(this.context.getResources().getString(R.string.rear_camera) + "\n" + resolutionVal + " MP");
                        }
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        // The task is started only after cameraManager, context and infoRecycler are set, since it
        // uses all three.
        new LoadCameraInfoTask().execute(new Void[0]);
        handler = new ToggleColorHandler(this, Looper.getMainLooper());
        return this.rootView;
    }

    /**
     * The key lookup runs off the main thread. onPostExecute runs on the main thread, which is why
     * it alone builds the rows and sets the adapter.
     */
    public class LoadCameraInfoTask extends AsyncTask<Void, Void, Void> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            String idString = String.valueOf(cameraId);

            try {
                cameraKeys = cameraManager.getCameraCharacteristics(idString).getKeys();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // infoItems is cleared so a rerun replaces the rows instead of appending to them.
            infoItems.clear();
            ArrayList<String> supportedVals = new ArrayList();
            Object metaData = null;

            try {
                // Characteristics are fetched again for the values. If that fails, metaData stays
                // null and the non-map rows get empty values.
                metaData = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
            } catch (CameraAccessException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            if (cameraKeys != null && !cameraKeys.isEmpty()) {
                Iterator<CameraCharacteristics.Key<?>> keyIterator = cameraKeys.iterator();
                while (keyIterator.hasNext()) {
                    CameraCharacteristics.Key<?> key = keyIterator.next();
                    TextPair textPair = new TextPair();
                    String joined;
                    // A key whose name contains "streamConfigurationMap" is shown as the
                    // resolution list of the first output format, not as the map's toString.
                    if (key.getName().contains("streamConfigurationMap")) {
                        StreamConfigurationMap map = ((CameraCharacteristics) metaData).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                        try {
                            textPair.value = formatResolutions(getStreamConfigJson(map));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        textPair.key = lastSegment(key.getName());
                    } else if (metaData != null && ((CameraCharacteristics) metaData).get(key) != null && ((CameraCharacteristics) metaData).get(key).getClass() != null && ((CameraCharacteristics) metaData).get(key).getClass().isArray()) {
                        // supportedVals is shared by all keys in the loop, so it must be emptied
                        // before each array is read.
                        supportedVals.clear();
                        int length = Array.getLength(((CameraCharacteristics) metaData).get(key));

                        for (int index = 0; index < length; ++index) {
                            Object element = Array.get(((CameraCharacteristics) metaData).get(key), index);
                            supportedVals.add(element.toString());
                        }

                        textPair.key = lastSegment(key.getName());
                        joined = "";

                        for (int pos = 0; pos < supportedVals.size(); ++pos) {
                            joined = pos < supportedVals.size() - 1 ? AppUtils.appendTwoToString(AppUtils.newBuilderFromString(joined), supportedVals.get(pos), ", ") : AppUtils.newBuilderFromString(joined).append(supportedVals.get(pos)).toString();
                        }
                        textPair.value = joined;
                    } else {
                        textPair.key = lastSegment(key.getName());
                        if (metaData != null && ((CameraCharacteristics) metaData).get(key) != null) {
                            textPair.value = ((CameraCharacteristics) metaData).get(key).toString();
                        } else {
                            textPair.value = "";
                        }
                    }
                    infoItems.add(textPair);

                }


            }

            // A new adapter is built on each run, bound to the shared infoItems list.
            infoAdapter = new CameraInfoAdapter(context, infoItems);
            infoRecycler.setAdapter(infoAdapter);
        }
    }
}
