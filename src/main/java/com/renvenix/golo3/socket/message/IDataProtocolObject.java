/*
 * Implementations put their fields on the stream in encode and take them back in decode, so both
 * must keep the same order and widths.
 */
package com.renvenix.golo3.socket.message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A part of a frame that writes itself to and reads itself from a stream. */
public interface IDataProtocolObject {
	void encode(DataOutputStream dataOutputStream) throws IOException;

	void decode(DataInputStream dataInputStream) throws IOException;
}
