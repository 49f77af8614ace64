// Stand-in for libGDX 0.9.9's native image decoder (gdx2d): Gdx2DPixmap.load decodes PNG/JPEG with
// javax.imageio into RGBA8888 pixels, newPixmap allocates blank pixels; nativeData is
// {handle, width, height, format}. Drawing between pixmaps (format conversion, mipmaps) stays a no-op.
package host;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {
	private static final AtomicLong handles = new AtomicLong();
	private static volatile String failure = "";
	/** Bytes per pixel of gdx2d's formats 1..6: alpha, luminance-alpha, RGB888, RGBA8888, RGB565, RGBA4444. */
	private static final int[] BPP = { 0, 1, 2, 3, 4, 2, 2 };

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] data, int offset, int len, int requestedFormat) {
		BufferedImage img;
		try {
			ImageIO.setUseCache(false);
			img = ImageIO.read(new ByteArrayInputStream(data, offset, len));
		} catch (Exception e) {
			failure = e.toString();
			return null;
		}
		if (img == null) {
			failure = "unknown image format";
			return null;
		}
		int w = img.getWidth(), h = img.getHeight();
		ByteBuffer pixels = newPixmap(nativeData, w, h, Gdx2DPixmap.GDX2D_FORMAT_RGBA8888);
		for (int argb : img.getRGB(0, 0, w, h, null, 0, w))
			pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
		pixels.clear();
		return pixels;
	}

	@Implementation
	protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
		nativeData[0] = handles.incrementAndGet();
		nativeData[1] = width;
		nativeData[2] = height;
		nativeData[3] = format;
		return ByteBuffer.allocateDirect(width * height * BPP[format]).order(ByteOrder.nativeOrder());
	}

	@Implementation
	protected static String getFailureReason() {
		return failure;
	}
}
