// Stand-in for libGDX 0.9.9's native Matrix4 maths (mul, inv, prj), in Java. Matrices are 4x4,
// column-major as in Matrix4.val: element (row r, column c) is at index c * 4 + r.
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.math.Matrix4;

@Implements(Matrix4.class)
public class ShadowMatrix4 {
	/** a = a * b. */
	@Implementation
	protected static void mul(float[] a, float[] b) {
		float[] r = new float[16];
		for (int c = 0; c < 4; c++)
			for (int row = 0; row < 4; row++) {
				float s = 0;
				for (int k = 0; k < 4; k++)
					s += a[k * 4 + row] * b[c * 4 + k];
				r[c * 4 + row] = s;
			}
		System.arraycopy(r, 0, a, 0, 16);
	}

	/** Inverts m in place (Gauss-Jordan, partial pivoting); false, m untouched, if it is singular. */
	@Implementation
	protected static boolean inv(float[] m) {
		double[][] a = new double[4][8];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++)
				a[r][c] = m[c * 4 + r];
			a[r][4 + r] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int p = c;
			for (int r = c + 1; r < 4; r++)
				if (Math.abs(a[r][c]) > Math.abs(a[p][c])) p = r;
			if (a[p][c] == 0) return false;
			double[] t = a[p]; a[p] = a[c]; a[c] = t;
			double d = a[c][c];
			for (int k = 0; k < 8; k++)
				a[c][k] /= d;
			for (int r = 0; r < 4; r++) {
				double f = a[r][c];
				if (r != c && f != 0)
					for (int k = 0; k < 8; k++)
						a[r][k] -= f * a[c][k];
			}
		}
		for (int r = 0; r < 4; r++)
			for (int c = 0; c < 4; c++)
				m[c * 4 + r] = (float) a[r][4 + c];
		return true;
	}

	/** Projects numVecs 3-vectors (x at offset + i * stride) by mat, dividing by w. */
	@Implementation
	protected static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		for (int i = 0, j = offset; i < numVecs; i++, j += stride) {
			float x = vecs[j], y = vecs[j + 1], z = vecs[j + 2];
			float w = mat[3] * x + mat[7] * y + mat[11] * z + mat[15];
			vecs[j] = (mat[0] * x + mat[4] * y + mat[8] * z + mat[12]) / w;
			vecs[j + 1] = (mat[1] * x + mat[5] * y + mat[9] * z + mat[13]) / w;
			vecs[j + 2] = (mat[2] * x + mat[6] * y + mat[10] * z + mat[14]) / w;
		}
	}

	@Implementation
	protected static void prj(float[] mat, float[] vec) {
		prj(mat, vec, 0, 1, 3);
	}
}
