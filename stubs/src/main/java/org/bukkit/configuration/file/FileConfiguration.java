// Stand-in for the server's API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration {
	private Object data;

	public void load(File file) throws IOException, InvalidConfigurationException {
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		try {
			// Accepts any top-level YAML value; the server's YAML configuration rejects one that
			// is not a map.
			data = new Yaml().load(text);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		boolean empty = data == null || data instanceof Map && ((Map<?, ?>) data).isEmpty();
		Files.write(file.toPath(), (empty ? "" : new Yaml().dump(data)).getBytes(StandardCharsets.UTF_8));
	}
}
