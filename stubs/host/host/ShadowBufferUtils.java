// Stand-in for libGDX 0.9.9's native BufferUtils memory functions: unsafe buffers are ordinary direct
// buffers (freed by the garbage collector), and the float copy that vertex arrays use is done in Java.
package host;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.utils.BufferUtils;

@Implements(BufferUtils.class)
public class ShadowBufferUtils {
	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes).order(ByteOrder.nativeOrder());
	}

	@Implementation
	protected static void freeMemory(ByteBuffer buffer) {
	}

	/** Copies src[srcOffset .. srcOffset + numFloats) to the start of dst, whatever its position. */
	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int srcOffset) {
		FloatBuffer to = dst instanceof ByteBuffer
				? ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder()).clear().asFloatBuffer()
				: (FloatBuffer) ((FloatBuffer) dst).duplicate().clear();
		to.put(src, srcOffset, numFloats);
	}
}
