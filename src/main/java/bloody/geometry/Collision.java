package bloody.geometry;

public class Collision {
    // The left and bottom edges count as inside, the right and top edges as outside, so two
    // rectangles that share an edge never both hold a point.
    public static boolean containsPoint(Rect rect, Vec2 point) {
        return rect.lowerLeft.x <= point.x && rect.lowerLeft.x + rect.width > point.x
                && rect.lowerLeft.y <= point.y && rect.lowerLeft.y + rect.height > point.y;
    }
}
