package unnamed;

import java.io.EOFException;
import java.io.InputStream;

public class Downloader {

    private String url;
    private String filePath;
    private boolean resume;
    private boolean cancelled;
    int retries;
    private int bufferSize = 16 * 1024;

    public Downloader(String url, String filePath, boolean resume) {
        this.url = url;
        this.filePath = filePath;
        this.resume = resume;
        this.cancelled = false;
    }

    /**
     * A failed resume is retried once from scratch without counting, and an error in that retry
     * propagates. Other errors retry recursively until retries exceeds 2, giving at most three
     * attempts. retries is never reset, so a reused instance gets fewer. A cancel during the
     * transfer is not retried: the file stays as far as it got.
     */
    public void download() throws Exception {

        try {

            transfer(resume);

        } catch (ResumeException ex) {

            Log.warn("#Resume Failed.", ex);

            // try again; a cancel in it is cleared as below
            try {
                transfer(false);
            } catch (InterruptedException e) {
                cancelled = false;
                throw e;
            }

        } catch (InterruptedException e) {

            cancelled = false;
            throw e;

        } catch (Exception e) {

            retries++;

            if (retries > 2) {
                throw e;
            }

            download();
        }

    }

    protected boolean onProgress(long total, long values) {
        return cancelled;
    }

    /**
     * Any 2xx code is accepted, including 206 for a range request.
     */
    protected void checkResponseCode(int responseCode) throws Exception {
        if (responseCode < 200 || responseCode > 299) {
            throw new Exception("Downloadin file \"" + url + "\" failed, ResponseCode: " + responseCode);
        }
    }

    private void transfer(boolean resume) throws Exception {

        InputStream input = null;

        FileState state = resume ? probeFile(filePath, bufferSize) : null;

        // Resuming starts at the current length of the existing file; zero means a full download.
        long offset = state != null ? state.length : 0;

        Connection conn = null;

        try {
            conn = (Connection) Connector.open(url);
            conn.setRequestMethod("GET");

            if (offset > 0) {
                // For example, offset 1024 sends "Bytes=1024-".
                conn.setRequestProperty("Range", "Bytes=" + offset + "-");
            }

            checkResponseCode(conn.getResponseCode());

            input = conn.openInputStream();

            // When resuming, the first state.head.length bytes of the response must equal
            // state.head. Any failure here, including a short stream, becomes a ResumeException,
            // which restarts the download from zero.
            if (offset > 0) {
                try {
                    byte[] headBytes = readBlock(input, state.head.length);
                    if (!Checksum.matches(state.head, headBytes, headBytes.length)) {
                        throw new Exception(
                                "#Data at the end of the existing file does not match downloaded data.");
                    }

                } catch (Exception e) {
                    throw new ResumeException(e.toString());
                }
            }

            Fetcher f = null;

            f = new StreamFetcher(
                    this,
                    filePath,
                    offset > 0 ? 515 : 3,
                    input,
                    offset
            );

            f.autoStart = false;
            f.execute();

        } finally {
            // Close errors are swallowed so they cannot replace an exception already in flight.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                }
            }

            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Reads exactly size bytes in steps of at most a tenth of size, but at least one byte; for
     * example, size 1000 reads up to 100 at a time. A null stream returns null. End of stream
     * throws EOFException, and more than 1000 empty reads aborts.
     */
    private byte[] readBlock(InputStream stream, int size) throws Exception {

        byte[] block = null;

        if (stream != null) {

            block = new byte[size];

            int grainSize = Math.max(size / 10, 1);

            int nr = 0;
            int offset = 0;

            int emptyReads = 0;

            while (!cancelled && offset < size) {

                if (size - offset > grainSize) {

                    nr = stream.read(block, offset, grainSize);

                } else {

                    nr = stream.read(block, offset, size - offset);

                }

                if (nr < 0) {

                    throw new EOFException("count err");

                } else {

                    offset += nr;

                    if (nr == 0) {
                        emptyReads++;
                    }

                    if (emptyReads > 1000) {
                        throw new Exception("readBlockFromStream - Ermergeny exit, read 0 bytes to often!");
                    }

                }

            }

            // The flag is cleared before throwing so the same downloader can run again.
            if (cancelled) {
                cancelled = false;
                throw new InterruptedException();
            }
        }

        return block;
    }

    /**
     * The cache fetcher runs only when Fetcher.needsFetch says so and fills the state. Any error
     * becomes a ResumeException, so the caller falls back to a full download.
     */
    private static FileState probeFile(String fileName, int bufferSize) throws ResumeException {
        try {

            FileState state = new FileState();

            if (Fetcher.needsFetch(fileName)) {
                Fetcher fetcher = new CacheFetcher(fileName, 1, bufferSize, state);
                fetcher.autoStart = false;
                fetcher.execute();
            }

            return state;

        } catch (Exception e) {
            throw new ResumeException(e.toString());
        }
    }

}
