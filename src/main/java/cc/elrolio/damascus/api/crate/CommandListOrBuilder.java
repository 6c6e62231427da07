package cc.elrolio.damascus.api.crate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by CommandList and its Builder, so code can accept either one.
 */
public interface CommandListOrBuilder
		extends MessageOrBuilder {

	/**
	 * <code>repeated string commands = 1;</code>
	 * @return A list containing the commands.
	 */
	List<String>
			getCommandsList();
	/**
	 * <code>repeated string commands = 1;</code>
	 * @return The count of commands.
	 */
	int getCommandsCount();
	/**
	 * <code>repeated string commands = 1;</code>
	 * @param index The index of the element to return.
	 * @return The commands at the given index.
	 */
	String getCommands(int index);
	/**
	 * <code>repeated string commands = 1;</code>
	 * @param index The index of the value to return.
	 * @return The bytes of the commands at the given index.
	 */
	ByteString
			getCommandsBytes(int index);
}
