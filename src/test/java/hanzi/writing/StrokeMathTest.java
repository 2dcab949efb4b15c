/*
 * Feeds StrokeMath hand-built HanziPoint lists and compares its results within float tolerances.
 * resamplePoints is checked on a straight stroke and on degenerate ones, and the vectors from
 * consecutiveDifferences are passed to cosineSimilarity.
 */
package hanzi.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The stroke-matching geometry: resampling a stroke, edge vectors and their cosine similarity. */
public class StrokeMathTest {

  @Test
  public void resamplesAStrokeCenteredAndScaledInStepsOfAtMostFiveHundredths() {
    // Half the 200-unit length becomes the unit radius, so the stroke spans 2 units, and 2 / 0.05
    // gives the 40 cuts.
    List<HanziPoint> points =
        StrokeMath.resamplePoints(Arrays.asList(new HanziPoint(0f, 0f), new HanziPoint(200f, 0f)));
    // Centered on (100, 0) and scaled to unit radius: from (-1, 0) to (1, 0) in 40 cuts.
    assertEquals(41, points.size());
    assertEquals(-1f, points.get(0).x, 1e-5f);
    assertEquals(1f, points.get(40).x, 1e-4f);
    for (int i = 1; i < points.size(); i++) {
      assertEquals(0.05f, points.get(i).x - points.get(i - 1).x, 1e-4f);
      assertEquals(0f, points.get(i).y, 1e-6f);
    }
  }

  @Test
  public void strokesWithCoincidentEndsOrOnePointResampleToNothing() {
    HanziPoint p = new HanziPoint(3f, 4f);
    // The stroke bends through (5, 5), yet its first and last points coincide, and that leaves the
    // result empty.
    assertTrue(StrokeMath.resamplePoints(Arrays.asList(p, new HanziPoint(5f, 5f), p)).isEmpty());
    assertTrue(StrokeMath.resamplePoints(Arrays.asList(p)).isEmpty());
  }

  @Test
  public void edgeVectorsAndCosineSimilarity() {
    List<HanziPoint> diffs = StrokeMath.consecutiveDifferences(
        Arrays.asList(new HanziPoint(0f, 0f), new HanziPoint(1f, 0f), new HanziPoint(1f, 2f)));
    // Each difference is a point minus the one before it: (1,0)−(0,0) and (1,2)−(1,0).
    assertEquals(Arrays.asList(new HanziPoint(1f, 0f), new HanziPoint(0f, 2f)), diffs);
    assertEquals(0f, StrokeMath.cosineSimilarity(diffs.get(0), diffs.get(1)), 1e-6f);
    // (2,0)·(−1,0) = −2, divided by lengths 2 × 1, gives −1, so the vectors' lengths do not change
    // the result.
    assertEquals(-1f, StrokeMath.cosineSimilarity(new HanziPoint(2f, 0f), new HanziPoint(-1f, 0f)), 1e-6f);
    // A zero-length vector has no direction.
    assertEquals(0f, StrokeMath.cosineSimilarity(new HanziPoint(0f, 0f), new HanziPoint(1f, 0f)), 0f);
  }
}
