/*
 * Imports a settings text line by line. Header lines switch between a favorites section, where
 * each line is stored as a Favorite, and a properties section of name=value lines that are written
 * into Preferences.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import lombok.SneakyThrows;

final class SettingsImporter extends StreamImporter {

	SettingsImporter(String message, int bufferSize) {
		super(message, bufferSize);
	}

	/**
	 * SneakyThrows lets checked exceptions from readLine escape without a throws clause.
	 */
	@Override
	@SneakyThrows
	protected void importStream(InputStream in, OutputStream out, Object monitor) {

		LineReader reader = new LineReader(in);

		// 0 means before any header, so those lines are ignored; 1 is properties and 2 is
		// favorites.
		int state = 0;
		String line = null;
		PreferenceEntry entry;
		String[] nameValue;

		while ((line = reader.readLine()) != null) {
			if (line.equals(SettingsSections.FAVORITES)) {
				// enter favorites
				state = 2;
				Favorite.prepare(256);
				continue;

			} else if (line.equals(SettingsSections.PROPERTIES)) {
				// enter properties
				state = 1;
				continue;
			}

			if (state == 2) {
				Favorite fav = new Favorite(line);
				try {
					fav.store();
				} catch (Exception e) {
					// A failing favorite is printed and skipped, and later lines still import.
					e.printStackTrace();
				}

			} else if (state == 1) {
				nameValue = Checksum.split(line, '=', 2);

				if (nameValue != null && nameValue.length == 2) {
					String currentValue = Preferences.getInstance().getString(nameValue[0]);
					// Unchanged values are skipped; a new value is written only for a known entry
					// whose flags are nonzero.
					if(currentValue != null && currentValue.equals(nameValue[1]))
						continue;
					entry = Preferences.getInstance().getEntry(nameValue[0]);
					if (entry != null && entry.flags != 0)
						Preferences.getInstance().setString(nameValue[0], nameValue[1]);
				}
			}

		}

	}
}
