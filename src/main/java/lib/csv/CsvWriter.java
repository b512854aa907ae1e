package lib.csv;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes rows of a CSV file: values are separated by the separator, and a value holding the
 * separator, a quote or a line break is quoted (quotes doubled). A null value is written empty.
 */
public final class CsvWriter {
    private final Writer writer;
    private final char separator;

    public CsvWriter(Writer writer, char separator) {
        this.writer = writer;
        this.separator = separator;
    }

    public void writeRow(String[] values) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                line.append(separator);
            }
            String value = values[i] == null ? "" : values[i];
            boolean quote = value.indexOf(separator) >= 0 || value.indexOf('"') >= 0
                    || value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0;
            if (quote) {
                line.append('"').append(value.replace("\"", "\"\"")).append('"');
            } else {
                line.append(value);
            }
        }
        line.append("\r\n");
        writer.write(line.toString());
    }

    /** Flushes and closes the underlying writer. */
    public void close() throws IOException {
        writer.flush();
        writer.close();
    }
}
