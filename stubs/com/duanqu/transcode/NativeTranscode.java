// Stand-in for the Aliyun (duanqu) native transcoder com.duanqu.transcode.NativeTranscode: not served on Maven
// Central and the real one is an ARM native library. This one cuts the time range given to setElementParam out of
// an MP4/M4A source with isoparser (com.googlecode.mp4parser, on the class path) and writes it to the output path
// given to init. It does not re-encode: tracks are copied as they are, the start is moved back to the nearest
// sync sample so a video track starts on a key frame, and the codec extra parameters are kept but not applied.
// start() works on its own thread and reports through TranscodeCallback: onProgress, onPartComplete, then onExit(0)
// on success or onError(code) on failure.
package com.duanqu.transcode;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeTranscode {

    private static final int ERROR_NO_SOURCE = -2;
    private static final int ERROR_NOT_READY = -3;
    private static final int ERROR_FAILED = -4;

    public interface TranscodeCallback {
        void onProgress(int progress);

        void onPartComplete(int index);

        void onRender();

        void onError(int code);

        void onExit(long code);
    }

    private final Map<String, Long> extraParams = new HashMap<String, Long>();
    private String sourcePath;
    private long startUs;
    private long endUs;
    private String outputPath;
    private TranscodeCallback callback;
    private Thread worker;

    public void setExtraParam(String key, long value) {
        extraParams.put(key, value);
    }

    public void setElementParam(String path, long startTimeUs, long endTimeUs, long offsetUs,
                                int p1, int p2, int p3, int p4, int p5) {
        this.sourcePath = path;
        this.startUs = startTimeUs;
        this.endUs = endTimeUs;
    }

    public void init(int a, int b, int c, int d, String outputPath, String tempDir) {
        this.outputPath = outputPath;
    }

    public void setCallback(TranscodeCallback callback) {
        this.callback = callback;
    }

    /** Returns 0 when the cut has started, a negative code when there is nothing to cut. */
    public synchronized int start() {
        if (sourcePath == null || !new File(sourcePath).isFile()) {
            return ERROR_NO_SOURCE;
        }
        if (outputPath == null || endUs <= startUs) {
            return ERROR_NOT_READY;
        }
        final String src = sourcePath;
        final String out = outputPath;
        final double startSec = startUs / 1e6;
        final double endSec = endUs / 1e6;
        final TranscodeCallback cb = callback;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    cut(src, out, startSec, endSec, cb);
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                if (cb != null) {
                    if (ok) {
                        cb.onExit(0);
                    } else {
                        cb.onError(ERROR_FAILED);
                    }
                }
            }
        }, "NativeTranscode");
        worker.start();
        return 0;
    }

    public synchronized void dispose() {
        if (worker != null) {
            try {
                worker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
        callback = null;
    }

    private static void cut(String src, String out, double startSec, double endSec, TranscodeCallback cb)
            throws Exception {
        FileDataSourceImpl source = new FileDataSourceImpl(src);
        try {
            Movie movie = MovieCreator.build(source);
            List<Track> tracks = movie.getTracks();
            movie.setTracks(new java.util.LinkedList<Track>());
            for (Track track : tracks) {
                long[] sync = track.getSyncSamples();
                if (sync != null && sync.length > 0) {
                    startSec = syncTimeAtOrBefore(track, startSec);
                    break;
                }
            }
            int n = 0;
            for (Track track : tracks) {
                long[] durations = track.getSampleDurations();
                double timescale = track.getTrackMetaData().getTimescale();
                double time = 0;
                long from = -1;
                long to = durations.length;
                for (int i = 0; i < durations.length; i++) {
                    if (from < 0 && time >= startSec) {
                        from = i;
                    }
                    if (time >= endSec) {
                        to = i;
                        break;
                    }
                    time += durations[i] / timescale;
                }
                if (from >= 0 && to > from) {
                    movie.addTrack(new CroppedTrack(track, from, to));
                }
                if (cb != null) {
                    cb.onProgress(++n * 100 / tracks.size());
                }
            }
            if (movie.getTracks().isEmpty()) {
                throw new IllegalArgumentException("nothing in range");
            }
            Container container = new DefaultMp4Builder().build(movie);
            File outFile = new File(out);
            if (outFile.getParentFile() != null) {
                outFile.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(outFile);
            try {
                container.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }
            if (cb != null) {
                cb.onPartComplete(0);
            }
        } finally {
            source.close();
        }
    }

    private static double syncTimeAtOrBefore(Track track, double cutHere) {
        long[] durations = track.getSampleDurations();
        long[] sync = track.getSyncSamples();
        double timescale = track.getTrackMetaData().getTimescale();
        double time = 0;
        double best = 0;
        int s = 0;
        for (int i = 0; i < durations.length && s < sync.length; i++) {
            if (sync[s] == i + 1) {
                if (time > cutHere) {
                    break;
                }
                best = time;
                s++;
            }
            time += durations[i] / timescale;
        }
        return best;
    }
}
